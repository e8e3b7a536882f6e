// Stand-in for the MyTarget SDK: SDK-wide calls; the bidder token is built from the app and the privacy choices given.
package com.my.target.common;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;

public final class MyTargetManager {
    private static MyTargetConfig sdkConfig;

    private MyTargetManager() {}

    public static void setSdkConfig(MyTargetConfig sdkConfig) { MyTargetManager.sdkConfig = sdkConfig; }

    public static String getBidderToken(Context context) {
        String data = context.getPackageName() + "|consent=" + MyTargetPrivacy.getUserConsent()
                + "|ageRestricted=" + MyTargetPrivacy.getUserAgeRestricted();
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
