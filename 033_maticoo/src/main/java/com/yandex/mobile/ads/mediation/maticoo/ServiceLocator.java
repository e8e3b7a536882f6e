package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Process-wide singletons, each built by its factory on first access. Kotlin's default lazy is
 * synchronized, so each one is created only once.
 */
public abstract class ServiceLocator {
    public static final Lazy adapterProvider = LazyKt.lazy(BannerStateHolderFactory.INSTANCE);
    public static final Lazy helper = LazyKt.lazy(HelperFactory.INSTANCE);
    public static final Lazy repository = LazyKt.lazy(CoroutineScopeHolderFactory.INSTANCE);
    public static final Lazy tokenManager = LazyKt.lazy(TokenManagerFactory.INSTANCE);
    public static final Lazy sdkHolder = LazyKt.lazy(InterstitialStateHolderFactory.INSTANCE);
    public static final Lazy bidderService = LazyKt.lazy(ConsentHolderFactory.INSTANCE);
    public static final Lazy componentPair = LazyKt.lazy(ComponentPairFactory.INSTANCE);
    public static final Lazy registry = LazyKt.lazy(InterstitialHolderFactory.INSTANCE);
    public static final Lazy factory = LazyKt.lazy(AdapterFactoryProvider.INSTANCE);
    public static final Lazy nativeService = LazyKt.lazy(NativeLoaderSlotFactory.INSTANCE);
    public static final Lazy<InterstitialAdSlot> interstitialAdSlot = LazyKt.lazy(InterstitialAdSlotFactory.INSTANCE);

    /**
     * Field names and return types differ: tokenManager holds a CoroutineScopeHolder and
     * bidderService holds a ConsentHelper. Each cast fails if a factory returns another type.
     */
    public static CoroutineScopeHolder getTokenManager() {
        return (CoroutineScopeHolder) tokenManager.getValue();
    }

    public static InterstitialStateHolder getSdkHolder() {
        return (InterstitialStateHolder) sdkHolder.getValue();
    }

    public static ConsentHelper getBidderService() {
        return (ConsentHelper) bidderService.getValue();
    }

    public static ComponentPair getComponentPair() {
        return (ComponentPair) componentPair.getValue();
    }

    public static InterstitialHolder getRegistry() {
        return (InterstitialHolder) registry.getValue();
    }

    public static AdapterFactory getFactory() {
        return (AdapterFactory) factory.getValue();
    }

    public static NativeLoaderSlot getNativeService() {
        return (NativeLoaderSlot) nativeService.getValue();
    }
}
