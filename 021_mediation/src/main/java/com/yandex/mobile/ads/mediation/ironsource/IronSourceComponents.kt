/*
 * Holds one shared instance of each IronSource and LevelPlay adapter component, built on first
 * access and kept for the process. The lazy properties call each other, so the order they are
 * declared in does not matter: asking for rewardedLoader also builds rewardedVideoAdapter,
 * rewardedInitializer and settings. Each ad unit gets its own initializer from InitializerFactory,
 * while the privacy configurator and the error factory are shared between them.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.IronSource

internal object IronSourceComponents {

    /**
     * The same ErrorFactory goes to both rewardedVideoAdapter and bannerAdUnit.
     */
    val adapterEntry: ErrorFactory by lazy {
        ErrorFactory()
    }

    val nativeAdLoaderAdapter: NativeAdLoaderAdapter by lazy {
        NativeAdLoaderAdapter(AdInfoTransformer2)
    }

    val bannerFactory: IronSourceBannerFactory by lazy {
        IronSourceBannerFactory()
    }

    val bannerInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.BANNER).createInitializer()
    }

    val rewardedVideoAdapter: IronSourceRewardedVideoAdapter by lazy {
        IronSourceRewardedVideoAdapter(adapterEntry)
    }

    val rewardedInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.REWARDED_VIDEO)
            .createInitializer()
    }

    val rewardedLoader: IronSourceRewardedLoader by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first reads still build a single
        // loader.
        RewardedLoaderFactory(rewardedVideoAdapter, rewardedInitializer, settings)
            .createRewardedLoader()
    }

    val sessionTracker: IronSourceBannerManager by lazy {
        ControllerFactory(bannerFactory, bannerInitializer, settings)
            .createController()
    }

    val prefetchController: IronSourceManager by lazy {
        // Uses the interstitial initializer and the same settings instance as the rewarded and
        // banner builders.
        InterstitialLoaderFactory(bannerAdUnit, interstitialInitializer, settings)
            .createInterstitialLoader()
    }

    val bannerAdUnit: IronSourceInterstitialFacade by lazy {
        IronSourceInterstitialFacade(adapterEntry)
    }

    val interstitialInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.INTERSTITIAL)
            .createInitializer()
    }

    val interstitialAdapter: InterstitialAdapter by lazy {
        IronSourceInterstitialAdapter(AdInfoConverter.instance)
    }

    val nativeFactory: LevelPlayInterstitialController by lazy {
        LevelPlayInterstitialController(interstitialAdapter)
    }

    val placementFactory: NativeAdLoadCoordinator by lazy {
        NativeAdLoadCoordinator(nativeAdLoaderAdapter)
    }

    val interstitialAdUnit: IronSourceBannerAdapter by lazy {
        IronSourceBannerAdapter(AdInfoTransformer)
    }

    val levelPlayInitializer: InitializerContract by lazy {
        LevelPlayInitializer()
    }

    val mediaFactory: RewardedController2 by lazy {
        RewardedController2(rewardedFacade)
    }

    /**
     * One facade is shared by mediaFactory and loaderSettings, so both work on the same rewarded
     * state.
     */
    val rewardedFacade: IronSourceRewardedFacade by lazy {
        IronSourceRewardedFacade(AdInfoFilter)
    }

    val loaderSettings: LevelPlayRewardedInitializer by lazy {
        LevelPlayRewardedInitializer(levelPlayInitializer, mediaFactory, rewardedFacade)
    }

    /**
     * One configurator serves rewardedLoader, sessionTracker and prefetchController, so privacy
     * settings applied through it reach all three.
     */
    val settings: PrivacySettingsConfigurator by lazy {
        IronSourcePrivacyConfigurator()
    }

    val bannerManager: LevelPlayBannerController by lazy {
        LevelPlayBannerController(interstitialAdUnit)
    }
}
