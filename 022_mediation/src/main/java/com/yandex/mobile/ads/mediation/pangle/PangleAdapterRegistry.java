/*
 * Holds process-wide shared objects for the adapters: three lazily created SDK services and five
 * eagerly created singletons, with static getters for some of them. Each getter returns the same
 * shared instance on every call, except createCoordinator, which builds a new one per call.
 */
package com.yandex.mobile.ads.mediation.pangle;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PangleAdapterRegistry {
    /**
     * Kotlin lazy in its default synchronized mode creates each value once, on the first getValue,
     * even across threads.
     */
    public static final Lazy<PangleSdkConfig> lazyConfig = LazyKt.lazy(ConfigProvider.INSTANCE);
    public static final Lazy<PangleSdkInitializer> lazySdkInitializer = LazyKt.lazy(PangleSdkInitializerFactory.INSTANCE);
    public static final Lazy<PangleSdkProvider> lazySdkProvider = LazyKt.lazy(PangleSdkProviderFactory.INSTANCE);
    public static final PangleAdapterStub sizeResolver = new PangleAdapterStub();
    public static final AdEventHandler eventHandler = new AdEventHandler();
    public static final PangleEventTracker reservedHolder = new PangleEventTracker();
    public static final PangleBannerAdFactory bannerAdFactory = new PangleBannerAdFactory();
    public static final PangleTokenHelper tokenHelper = new PangleTokenHelper();

    public static PangleSdkInitializer getSdkInitializer() {
        // The first call runs the factory; later calls return the cached initializer.
        return lazySdkInitializer.getValue();
    }

    public static BannerLoadConfig createCoordinator() {
        return new BannerLoadConfig();
    }

    public static PangleAdapterStub getSizeResolver() {
        return sizeResolver;
    }

    public static AdEventHandler getEventHandler() {
        return eventHandler;
    }

    public static PangleEventTracker getReservedHolder() {
        return reservedHolder;
    }

    public static PangleBannerAdFactory getBannerAdFactory() {
        return bannerAdFactory;
    }

    public static PangleTokenHelper getTokenHelper() {
        return tokenHelper;
    }
}
