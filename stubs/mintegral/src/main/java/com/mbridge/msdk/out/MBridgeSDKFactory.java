// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() { return SDK; }

    public static final class MBridgeSDK {
        private int consentStatus;

        public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
            Map<String, String> map = new HashMap<>();
            map.put("appId", appId);
            map.put("appKey", appKey);
            return map;
        }

        public void setConsentStatus(Context context, int status) { consentStatus = status; }

        public int getConsentStatus() { return consentStatus; }

        /**
         * This stub sends no request on init and only checks that both keys are non-blank, unlike
         * the Mintegral SDK, which contacts its servers.
         */
        public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
            boolean valid = !isBlank(config.get("appId")) && !isBlank(config.get("appKey"));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (valid) listener.onInitSuccess(); else listener.onInitFail("app id and app key are required");
            });
        }

        private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
    }
}
