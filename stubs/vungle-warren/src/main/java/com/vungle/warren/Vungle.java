// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

/** Keeps the SDK's state in memory: init, the loaded placements and the privacy flags; answers on the main looper. */
public final class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    static Context appContext;
    static Consent consent;
    static boolean coppa;

    private Vungle() {}

    public static boolean isInitialized() { return initialized; }

    public static void init(String appId, Context context, InitCallback callback) {
        MAIN.post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else {
                initialized = true;
                appContext = context;
                callback.onSuccess();
            }
        });
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) { consent = status; }

    public static void updateUserCoppaStatus(boolean isUserCoppa) { coppa = isUserCoppa; }

    public static boolean canPlayAd(String placementId) { return loaded.contains(placementId); }

    /**
     * No ad is fetched: every non-empty placement loads once init has run, where the real SDK
     * makes a request that can fail.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        MAIN.post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else if (placementId == null || placementId.isEmpty()) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            } else {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            MAIN.post(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
            return;
        }
        // Unlike the real SDK, which opens a full-screen ad, this stub shows nothing and at once
        // fires start, viewed, rewarded and both end callbacks.
        MAIN.post(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }
}
