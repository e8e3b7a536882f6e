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
    val sdkInitializer: UnityAdsInitializer by lazy { UnityAdsSdkInitializer() }

    val unityAdsLoader: UnityAdsLoader by lazy { UnityAdsSdkLoader() }

    val listenerRegistry: WeakListenerRegistry<UnityAdsLoadController.LoadListener> by lazy { WeakListenerRegistry() }

    val loadController: UnityAdsLoadController by lazy {
        UnityAdsLoadController(
            unityAdsLoader = unityAdsLoader,
            unityLoadListenerStore = listenerRegistry,
        )
    }

    /**
     * Timeout of 60000 ms (60 s). loadController.notifyListenersNotReady is passed as the
     * timeout callback, so pending loads share one initialization deadline.
     */
    val initializerController: InitializationCoordinator by lazy {
        InitializationCoordinator(
            initializer = sdkInitializer,
            handler = Handler(Looper.getMainLooper()),
            interruptAll = loadController::notifyListenersNotReady,
            timeoutMillis = 60000L,
        )
    }

    val privacySettingsConfigurator: PrivacySettingsConfigurator by lazy { UnityAdsPrivacySettingsConfigurator() }

    private val shower: UnityAdsShower by lazy { UnityAdsSdkShower() }

    /**
     * Unlike the lazy members, these three are built as soon as the object is first touched.
     * Building the two controller factories also creates loadController and shower at that
     * point.
     */
    val bannerFactory = UnityBannerAdFactory()

    val interstitialControllerFactory = DefaultInterstitialControllerFactory(
        loadController = loadController,
        shower = shower,
    )

    val rewardedControllerFactory = DefaultRewardedControllerFactory(
        loadController = loadController,
        shower = shower,
    )
}
