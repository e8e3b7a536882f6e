// Stand-in for the StartApp SDK: initialisation, version and consent.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private static String accountId;
    private static String appId;
    private static SDKAdPreferences adPreferences;
    private static Boolean userConsent;

    private StartAppSDK() {}

    public static void init(Context context, String accountId, String appId, SDKAdPreferences adPreferences, boolean returnAds) {
        boolean valid = accountId != null && !accountId.isEmpty() && appId != null && !appId.isEmpty();
        StartAppSDK.accountId = valid ? accountId : null;
        StartAppSDK.appId = valid ? appId : null;
        StartAppSDK.adPreferences = adPreferences;
    }

    public static String getVersion() { return "4.11.0"; }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean consented) {
        userConsent = consented;
    }

    /** The app id given to init, or null before a valid init. */
    public static String getAppId() { return appId; }
}
