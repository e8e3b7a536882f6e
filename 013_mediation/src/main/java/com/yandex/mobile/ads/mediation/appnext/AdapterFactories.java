/*
 * Process-wide registry: a static initializer creates one holder each for banner, interstitial,
 * rewarded and native configuration when the class loads. The getters hand out those same
 * instances, so every adapter that asks shares them. createAdSession, by contrast, returns a new
 * session on each call.
 */
package com.yandex.mobile.ads.mediation.appnext;

public abstract class AdapterFactories {

    public static final AppnextBannerHolder bannerConfigs;
    public static final AppnextInterstitialHolder interstitialConfigs;
    public static final AppnextRewardedHolder rewardedConfigs;
    public static final AppnextNativeHolder nativeFactory;

    public static AppnextAdSession createAdSession() {
        return new AppnextAdSession();
    }

    public static AppnextBannerHolder getBannerConfigs() {
        return bannerConfigs;
    }

    public static AppnextInterstitialHolder getInterstitialConfigs() {
        return interstitialConfigs;
    }

    public static AppnextNativeHolder getNativeFactory() {
        return nativeFactory;
    }

    public static AppnextRewardedHolder getRewardedConfigs() {
        return rewardedConfigs;
    }

    static {
        bannerConfigs = new AppnextBannerHolder();
        interstitialConfigs = new AppnextInterstitialHolder();
        rewardedConfigs = new AppnextRewardedHolder();
        nativeFactory = new AppnextNativeHolder();
    }
}
