package com.yandex.mobile.ads.mediation.unityads

import android.os.Handler
import android.os.Looper

/**
 * Singleton that lazily creates and holds the components shared across
 * the Unity Ads adapter:
 * - SDK initialization and loading
 * - Ad factories
 */
internal object UnityAdsDependencies {
    /**
     * Default lazy is synchronized, so each shared component is created once even under concurrent
     * first access.
     */
    val sdkAdapter: UnityAdsInitializer by lazy { UnityAdsSdkInitializer() }

    val sdkState: UnityAdsLoader by lazy { UnityAdsSdkLoader() }

    val listenerRegistry: WeakListenerRegistry<UnityAdsLoadController.LoadListener> by lazy { WeakListenerRegistry() }

    val controllerFactory: UnityAdsLoadController by lazy {
        UnityAdsLoadController(
            unityAdsLoader = sdkState,
            unityLoadListenerStore = listenerRegistry,
        )
    }

    /**
     * Timeout of 60000 ms (60 s). controllerFactory.notifyListenersNotReady is passed as the
     * timeout callback, so pending loads share one initialization deadline.
     */
    val initializerController: InitializationCoordinator by lazy {
        InitializationCoordinator(
            initializer = sdkAdapter,
            handler = Handler(Looper.getMainLooper()),
            interruptAll = controllerFactory::notifyListenersNotReady,
            timeoutMillis = 60000L,
        )
    }

    val privacySettingsConfigurator: PrivacySettingsConfigurator by lazy { UnityAdsPrivacySettingsConfigurator() }

    private val bannerAdFactory: UnityAdsShower by lazy { UnityAdsSdkShower() }

    /**
     * Unlike the lazy members, these three are built as soon as the object is first touched.
     * Building the two registries also creates controllerFactory and bannerAdFactory at that
     * point.
     */
    val placementFactory = UnityBannerAdFactory()

    val interstitialRegistry = DefaultInterstitialControllerFactory(
        loadController = controllerFactory,
        shower = bannerAdFactory,
    )

    val rewardedRegistry = DefaultRewardedControllerFactory(
        loadController = controllerFactory,
        shower = bannerAdFactory,
    )
}
