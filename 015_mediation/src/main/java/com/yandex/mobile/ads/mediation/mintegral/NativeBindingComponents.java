package com.yandex.mobile.ads.mediation.mintegral;

/**
 * Groups the native binder with two companion objects; NativeAdWrapper binding reads only
 * nativeAdPool.
 */
public final class NativeBindingComponents {

    public final NativeAdBinder nativeAdPool;
    public final MintegralReserved eventRegistry;
    public final MintegralPlaceholder iconBinder;

    public NativeBindingComponents(NativeAdBinder nativeAdPool,
                            MintegralReserved eventRegistry,
                            MintegralPlaceholder iconBinder) {
        this.nativeAdPool = nativeAdPool;
        this.eventRegistry = eventRegistry;
        this.iconBinder = iconBinder;
    }
}
