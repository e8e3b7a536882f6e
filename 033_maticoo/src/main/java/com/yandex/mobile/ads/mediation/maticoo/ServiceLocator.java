/*
 * Holds lazily created, process-wide instances of the adapter's shared objects. Each Lazy runs its
 * factory on the first getValue call and returns that same value on every later call. Kotlin's
 * default lazy is synchronized, so concurrent first calls still create a single instance, and
 * every caller of a getter shares it.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {
    public static final Lazy bannerStateHolder = LazyKt.lazy(BannerStateHolderFactory.INSTANCE);
    public static final Lazy errorHelper = LazyKt.lazy(HelperFactory.INSTANCE);
    /**
     * repository and coroutineScopeHolder use the same factory object but are separate Lazy
     * instances, so each one creates and keeps its own value.
     */
    public static final Lazy repository = LazyKt.lazy(CoroutineScopeHolderFactory.INSTANCE);
    public static final Lazy coroutineScopeHolder = LazyKt.lazy(CoroutineScopeHolderFactory.INSTANCE);
    public static final Lazy interstitialStateHolder = LazyKt.lazy(InterstitialStateHolderFactory.INSTANCE);
    public static final Lazy consentHelper = LazyKt.lazy(ConsentHolderFactory.INSTANCE);
    public static final Lazy componentPair = LazyKt.lazy(ComponentPairFactory.INSTANCE);
    public static final Lazy interstitialHolder = LazyKt.lazy(InterstitialHolderFactory.INSTANCE);
    public static final Lazy factory = LazyKt.lazy(AdapterFactoryProvider.INSTANCE);
    public static final Lazy nativeLoaderSlot = LazyKt.lazy(NativeLoaderSlotFactory.INSTANCE);
    /**
     * Only this field has a declared type argument. The others are raw Lazy, which is why the
     * getters below cast their values.
     */
    public static final Lazy<InterstitialAdSlot> interstitialAdSlot = LazyKt.lazy(InterstitialAdSlotFactory.INSTANCE);

    /**
     * Each cast fails if a factory returns another type.
     */
    public static CoroutineScopeHolder getCoroutineScopeHolder() {
        return (CoroutineScopeHolder) coroutineScopeHolder.getValue();
    }

    public static InterstitialStateHolder getInterstitialStateHolder() {
        return (InterstitialStateHolder) interstitialStateHolder.getValue();
    }

    public static ConsentHelper getConsentHelper() {
        return (ConsentHelper) consentHelper.getValue();
    }

    public static ComponentPair getComponentPair() {
        return (ComponentPair) componentPair.getValue();
    }

    public static InterstitialHolder getInterstitialHolder() {
        return (InterstitialHolder) interstitialHolder.getValue();
    }

    public static AdapterFactory getFactory() {
        return (AdapterFactory) factory.getValue();
    }

    public static NativeLoaderSlot getNativeLoaderSlot() {
        return (NativeLoaderSlot) nativeLoaderSlot.getValue();
    }
}
