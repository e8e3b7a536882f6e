// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static volatile String accountId;
    private static Boolean ageRestricted;
    private static int age;
    private static JSONObject consent = new JSONObject();

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountId == null || accountId.trim().isEmpty()) {
                listener.onInitializationComplete(new Error("Account id cannot be null or empty"));
            } else {
                InMobiSdk.consent = consent;
                InMobiSdk.accountId = accountId;
                listener.onInitializationComplete(null);
            }
        });
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }

    public static String getToken() {
        // Returns a fixed prefix plus the account id; InMobi returns an opaque token for bidding.
        return isSDKInitialized() ? "token-" + accountId : null;
    }

    public static String getVersion() {
        return "10.8.7";
    }

    public static void setIsAgeRestricted(boolean isAgeRestricted) {
        ageRestricted = isAgeRestricted;
    }

    public static void setAge(int userAge) {
        age = userAge;
    }

    public static void setPartnerGDPRConsent(JSONObject partnerConsent) {
        consent = partnerConsent;
    }
}
