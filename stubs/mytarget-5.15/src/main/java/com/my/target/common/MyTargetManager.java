// Stand-in for the MyTarget SDK: SDK-wide calls; the bidder token is built from the app and the consent given.
package com.my.target.common;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;

public final class MyTargetManager {
    private MyTargetManager() {}

    public static String getBidderToken(Context context) {
        String data = context.getPackageName() + "|consent=" + MyTargetPrivacy.getUserConsent();
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
