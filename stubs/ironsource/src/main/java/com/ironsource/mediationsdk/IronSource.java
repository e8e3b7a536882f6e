// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.InterstitialPlacement;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's static API. Loads answer on the main looper: an initialized ad unit and a non-empty instance id or placement
 * give "ready", anything else a load failure. A show of a ready ad reports opened, (rewarded,) closed; of none, a show failure.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD }

    public static final String NETWORK = "ironsource";
    public static final int ERROR_INIT = 508;
    public static final int ERROR_NO_ADS = 509;
    public static final int ERROR_LOAD = 510;

    private static final Set<AD_UNIT> demandOnlyUnits = EnumSet.noneOf(AD_UNIT.class);
    private static final Set<AD_UNIT> levelPlayUnits = EnumSet.noneOf(AD_UNIT.class);
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();
    private static final Map<String, String> metaData = new HashMap<>();
    private static final Map<String, ISDemandOnlyBannerLayout> demandOnlyBanners = new HashMap<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static LevelPlayRewardedVideoManualListener levelPlayRewardedListener;
    private static AdInfo readyLevelPlayInterstitial;
    private static AdInfo readyLevelPlayRewarded;
    private static Boolean consent;

    private IronSource() { }

    static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }

    private static IronSourceError notReady(AD_UNIT unit) {
        return new IronSourceError(ERROR_INIT, "Init failure: " + unit + " was not initialized");
    }

    private static IronSourceError emptyId() { return new IronSourceError(ERROR_LOAD, "Load failed: empty instance id or placement"); }

    public static synchronized void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        // Marks the ad units initialized at once when the key is non-empty, with no network call,
        // no callback and no use of the context; the IronSource SDK initializes asynchronously
        // after contacting its servers.
        if (appKey != null && !appKey.isEmpty()) demandOnlyUnits.addAll(Arrays.asList(adUnits));
    }

    /** What LevelPlay.init does underneath: the ad units it names are initialized for the LevelPlay API. */
    public static synchronized void init(Context context, String appKey, AD_UNIT... adUnits) {
        if (appKey != null && !appKey.isEmpty()) levelPlayUnits.addAll(Arrays.asList(adUnits));
    }

    public static synchronized void setConsent(boolean consent) { IronSource.consent = consent; }

    public static synchronized Boolean getConsent() { return consent; }

    public static synchronized void setMetaData(String key, String value) { metaData.put(key, value); }

    public static synchronized String getMetaData(String key) { return metaData.get(key); }

    // Demand-only interstitial.

    public static synchronized void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static synchronized boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        boolean initialized;
        synchronized (IronSource.class) { initialized = demandOnlyUnits.contains(AD_UNIT.INTERSTITIAL); }
        post(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (!initialized) {
                if (listener != null) listener.onInterstitialAdLoadFailed(instanceId, notReady(AD_UNIT.INTERSTITIAL));
            } else if (instanceId == null || instanceId.isEmpty()) {
                if (listener != null) listener.onInterstitialAdLoadFailed(instanceId, emptyId());
            } else {
                // A valid load always succeeds here, so no-fill never happens, while the
                // IronSource SDK can fail a load for lack of fill.
                synchronized (IronSource.class) { readyInterstitials.add(instanceId); }
                if (listener != null) listener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        boolean ready;
        synchronized (IronSource.class) { ready = readyInterstitials.remove(instanceId); }
        post(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!ready) {
                listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(ERROR_NO_ADS, "Show failed: no ads to show"));
                return;
            }
            // Opened and closed follow at once with nothing on screen; the IronSource SDK shows a
            // full-screen ad and reports closed only when the user dismisses it.
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        });
    }

    public static InterstitialPlacement getInterstitialPlacementInfo(String placementName) {
        // Any non-empty name yields a placement here; the IronSource SDK returns null for a name
        // absent from its configuration.
        return placementName == null || placementName.isEmpty() ? null : new InterstitialPlacement(placementName);
    }

    // Demand-only rewarded video.

    public static synchronized void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static synchronized boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        boolean initialized;
        synchronized (IronSource.class) { initialized = demandOnlyUnits.contains(AD_UNIT.REWARDED_VIDEO); }
        post(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (!initialized) {
                if (listener != null) listener.onRewardedVideoAdLoadFailed(instanceId, notReady(AD_UNIT.REWARDED_VIDEO));
            } else if (instanceId == null || instanceId.isEmpty()) {
                if (listener != null) listener.onRewardedVideoAdLoadFailed(instanceId, emptyId());
            } else {
                synchronized (IronSource.class) { readyRewarded.add(instanceId); }
                if (listener != null) listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        boolean ready;
        synchronized (IronSource.class) { ready = readyRewarded.remove(instanceId); }
        post(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener == null) return;
            if (!ready) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(ERROR_NO_ADS, "Show failed: no ads to show"));
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        // Any non-empty name yields a reward named reward with amount 1; the IronSource SDK
        // returns the reward configured for that placement, or null for an unknown name.
        return placementName == null || placementName.isEmpty() ? null : new Placement(placementName, "reward", 1);
    }

    // Demand-only banner.

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        boolean initialized;
        synchronized (IronSource.class) { initialized = demandOnlyUnits.contains(AD_UNIT.BANNER); }
        post(() -> {
            ISDemandOnlyBannerListener listener = layout.getBannerDemandOnlyListener();
            if (listener == null) return;
            if (!initialized) {
                listener.onBannerAdLoadFailed(instanceId, notReady(AD_UNIT.BANNER));
            } else if (instanceId == null || instanceId.isEmpty()) {
                listener.onBannerAdLoadFailed(instanceId, emptyId());
            } else {
                synchronized (IronSource.class) { demandOnlyBanners.put(instanceId, layout); }
                layout.setLoadedInstanceId(instanceId);
                // Reports the banner loaded without putting any creative into the layout, unlike
                // the IronSource SDK, which renders the ad into it.
                listener.onBannerAdLoaded(instanceId);
            }
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout;
        synchronized (IronSource.class) { layout = demandOnlyBanners.remove(instanceId); }
        if (layout != null) {
            layout.setBannerDemandOnlyListener(null);
            layout.setLoadedInstanceId(null);
        }
    }

    // LevelPlay interstitial.

    public static synchronized void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
    }

    public static synchronized boolean isInterstitialReady() { return readyLevelPlayInterstitial != null; }

    /**
     * Always false here; the IronSource SDK answers from the capping and pacing rules configured
     * for the placement.
     */
    public static boolean isInterstitialPlacementCapped(String placementName) { return false; }

    public static void loadInterstitial() {
        post(() -> {
            LevelPlayInterstitialListener listener = levelPlayInterstitialListener;
            AdInfo info;
            synchronized (IronSource.class) {
                if (!levelPlayUnits.contains(AD_UNIT.INTERSTITIAL)) {
                    if (listener != null) listener.onAdLoadFailed(notReady(AD_UNIT.INTERSTITIAL));
                    return;
                }
                info = readyLevelPlayInterstitial = new AdInfo("interstitial", NETWORK, "interstitial", 0.0);
            }
            if (listener != null) listener.onAdReady(info);
        });
    }

    public static void showInterstitial(String placementName) {
        AdInfo info;
        synchronized (IronSource.class) {
            info = readyLevelPlayInterstitial;
            readyLevelPlayInterstitial = null;
        }
        post(() -> {
            LevelPlayInterstitialListener listener = levelPlayInterstitialListener;
            if (listener == null) return;
            if (info == null) {
                listener.onAdShowFailed(new IronSourceError(ERROR_NO_ADS, "Show failed: no ads to show"),
                        new AdInfo("interstitial", NETWORK, placementName, 0.0));
                return;
            }
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            listener.onAdClosed(info);
        });
    }

    // LevelPlay rewarded video.

    public static synchronized void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        levelPlayRewardedListener = listener;
    }

    public static synchronized boolean isRewardedVideoAvailable() { return readyLevelPlayRewarded != null; }

    public static boolean isRewardedVideoPlacementCapped(String placementName) { return false; }

    public static void loadRewardedVideo() {
        post(() -> {
            LevelPlayRewardedVideoManualListener listener = levelPlayRewardedListener;
            AdInfo info;
            synchronized (IronSource.class) {
                if (!levelPlayUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
                    if (listener != null) listener.onAdLoadFailed(notReady(AD_UNIT.REWARDED_VIDEO));
                    return;
                }
                info = readyLevelPlayRewarded = new AdInfo("rewarded_video", NETWORK, "rewarded_video", 0.0);
            }
            if (listener != null) listener.onAdReady(info);
        });
    }

    public static void showRewardedVideo(String placementName) {
        AdInfo info;
        synchronized (IronSource.class) {
            info = readyLevelPlayRewarded;
            readyLevelPlayRewarded = null;
        }
        post(() -> {
            LevelPlayRewardedVideoManualListener listener = levelPlayRewardedListener;
            if (listener == null) return;
            if (info == null) {
                listener.onAdShowFailed(new IronSourceError(ERROR_NO_ADS, "Show failed: no ads to show"),
                        new AdInfo("rewarded_video", NETWORK, placementName, 0.0));
                return;
            }
            // Opened, rewarded and closed run back to back with nothing shown; the IronSource SDK
            // reports closed only after the user dismisses the video.
            listener.onAdOpened(info);
            listener.onAdRewarded(getRewardedVideoPlacementInfo(placementName), info);
            listener.onAdClosed(info);
        });
    }

    // LevelPlay banner.

    public static boolean isBannerPlacementCapped(String placementName) { return false; }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout, String placementName) {
        post(() -> {
            LevelPlayBannerListener listener = layout.getLevelPlayBannerListener();
            if (listener == null || layout.isDestroyed()) return;
            boolean initialized;
            synchronized (IronSource.class) { initialized = levelPlayUnits.contains(AD_UNIT.BANNER); }
            if (!initialized) {
                listener.onAdLoadFailed(notReady(AD_UNIT.BANNER));
            } else if (placementName == null || placementName.isEmpty()) {
                listener.onAdLoadFailed(emptyId());
            } else {
                // Reports loaded with no creative rendered into the layout, unlike the IronSource
                // SDK.
                listener.onAdLoaded(new AdInfo("banner", NETWORK, placementName, 0.0));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) { layout.destroy(); }

    public static synchronized boolean isLevelPlayInitialized(AD_UNIT unit) { return levelPlayUnits.contains(unit); }
}
