/*
 * Holds one shared instance of each IronSource and LevelPlay adapter component, built on first
 * access and kept for the process. The lazy properties call each other, so the order they are
 * declared in does not matter: asking for rewardedLoader also builds rewardedVideoAdapter,
 * rewardedInitializer and privacySettingsConfigurator. Each ad unit gets its own initializer from
 * InitializerFactory, while the privacy configurator and the error factory are shared between them.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.IronSource

internal object IronSourceComponents {

    /**
     * The same ErrorFactory goes to both rewardedVideoAdapter and interstitialFacade.
     */
    val errorFactory: ErrorFactory by lazy {
        ErrorFactory()
    }

    val nativeAdLoaderAdapter: NativeAdLoaderAdapter by lazy {
        NativeAdLoaderAdapter(NativeAdInfoTransformer)
    }

    val bannerFactory: IronSourceBannerFactory by lazy {
        IronSourceBannerFactory()
    }

    val bannerInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.BANNER).createInitializer()
    }

    val rewardedVideoAdapter: IronSourceRewardedVideoAdapter by lazy {
        IronSourceRewardedVideoAdapter(errorFactory)
    }

    val rewardedInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.REWARDED_VIDEO)
            .createInitializer()
    }

    val rewardedLoader: IronSourceRewardedLoader by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first reads still build a single
        // loader.
        RewardedLoaderFactory(rewardedVideoAdapter, rewardedInitializer, privacySettingsConfigurator)
            .createRewardedLoader()
    }

    val ironSourceBannerManager: IronSourceBannerManager by lazy {
        BannerManagerFactory(bannerFactory, bannerInitializer, privacySettingsConfigurator)
            .createBannerManager()
    }

    val interstitialManager: IronSourceManager by lazy {
        // Uses the interstitial initializer and the same privacy configurator instance as the
        // rewarded and banner builders.
        InterstitialLoaderFactory(interstitialFacade, interstitialInitializer, privacySettingsConfigurator)
            .createInterstitialLoader()
    }

    val interstitialFacade: IronSourceInterstitialFacade by lazy {
        IronSourceInterstitialFacade(errorFactory)
    }

    val interstitialInitializer: IronSourceInitializer by lazy {
        InitializerFactory(IronSource.AD_UNIT.INTERSTITIAL)
            .createInitializer()
    }

    val interstitialAdapter: InterstitialAdapter by lazy {
        IronSourceInterstitialAdapter(AdInfoConverter.instance)
    }

    val levelPlayInterstitialController: LevelPlayInterstitialController by lazy {
        LevelPlayInterstitialController(interstitialAdapter)
    }

    val nativeAdLoadCoordinator: NativeAdLoadCoordinator by lazy {
        NativeAdLoadCoordinator(nativeAdLoaderAdapter)
    }

    val ironSourceBannerAdapter: IronSourceBannerAdapter by lazy {
        IronSourceBannerAdapter(AdInfoTransformer)
    }

    val levelPlayInitializer: InitializerContract by lazy {
        LevelPlayInitializer()
    }

    val levelPlayRewardedController: LevelPlayRewardedController by lazy {
        LevelPlayRewardedController(rewardedFacade)
    }

    /**
     * One facade is shared by levelPlayRewardedController and levelPlayRewardedInitializer, so both
     * work on the same rewarded state.
     */
    val rewardedFacade: IronSourceRewardedFacade by lazy {
        IronSourceRewardedFacade(RewardedAdInfoTransformer)
    }

    val levelPlayRewardedInitializer: LevelPlayRewardedInitializer by lazy {
        LevelPlayRewardedInitializer(levelPlayInitializer, levelPlayRewardedController, rewardedFacade)
    }

    /**
     * One configurator serves rewardedLoader, ironSourceBannerManager and interstitialManager, so
     * privacy settings applied through it reach all three.
     */
    val privacySettingsConfigurator: PrivacySettingsConfigurator by lazy {
        IronSourcePrivacyConfigurator()
    }

    val levelPlayBannerController: LevelPlayBannerController by lazy {
        LevelPlayBannerController(ironSourceBannerAdapter)
    }
}
