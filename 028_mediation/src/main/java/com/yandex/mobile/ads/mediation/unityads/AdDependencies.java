/*
 * Holds the Unity Ads adapter's process-wide shared objects as static fields, most of them behind
 * Kotlin lazy holders so each one is built on first getValue and then reused. The static block
 * builds the fallback, interstitial and rewarded view factories once and wires the last two to the
 * same controller. Callers reach the initializer, consent manager and factories through the static
 * accessors rather than the fields.
 */
package com.yandex.mobile.ads.mediation.unityads;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public abstract class AdDependencies {

    public static final Lazy<UnityAdsConfig> config = LazyKt.lazy(ConfigProvider.INSTANCE);
    public static final Lazy handlerDependency = LazyKt.lazy(HandlerProvider.INSTANCE);
    public static final Lazy<UnityAdsLoader> loader = LazyKt.lazy(LoaderFactory.INSTANCE.getInstance());
    public static final Lazy<ListenerStorage> listenerStorage;
    public static final Lazy<UnityAdsController> controller;
    public static final Lazy initializerDependency;
    public static final Lazy consentDependency;
    public static final FallbackFactory fallbackFactory;
    public static final InterstitialViewFactory interstitialViewFactory;
    public static final RewardedViewFactory rewardedViewFactory;

    static {
        // lazy initialization of dependencies
        Lazy lazy = LazyKt.lazy(EmptyHolderProvider.INSTANCE);
        listenerStorage = LazyKt.lazy(ListenerStorageFactory.INSTANCE.getInstance());
        controller = LazyKt.lazy(AdControllerFactory.INSTANCE.getInstance());
        initializerDependency = LazyKt.lazy(UnityAdsInitializerFactory.INSTANCE.getInstance());
        consentDependency = LazyKt.lazy(ConsentManagerProvider.INSTANCE);
        fallbackFactory = new FallbackFactory();
        // Both factories get the same marker, because a Kotlin lazy computes its value once and
        // returns it on every later getValue; calling controller.getValue here builds the
        // controller when this class is initialized, not on first use.
        interstitialViewFactory = new InterstitialViewFactory(
                controller.getValue(),
                (EmptyHolderMarker) lazy.getValue()
        );
        rewardedViewFactory = new RewardedViewFactory(
                controller.getValue(),
                (EmptyHolderMarker) lazy.getValue()
        );
    }

    @NotNull
    public static UnityAdsInitializer initializer() {
        // Builds the initializer on the first call and returns the same instance afterwards.
        return (UnityAdsInitializer) initializerDependency.getValue();
    }

    @NotNull
    public static ConsentManager consentManager() {
        return (ConsentManager) consentDependency.getValue();
    }

    @NotNull
    public static FallbackFactory fallbackFactory() {
        return fallbackFactory;
    }

    @NotNull
    public static InterstitialViewFactory interstitialViewFactory() {
        return interstitialViewFactory;
    }

    @NotNull
    public static RewardedViewFactory rewardedViewFactory() {
        return rewardedViewFactory;
    }
}
