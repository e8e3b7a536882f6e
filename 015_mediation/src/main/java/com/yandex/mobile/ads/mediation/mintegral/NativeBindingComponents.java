package com.yandex.mobile.ads.mediation.mintegral;

/**
 * Groups the native binder with two companion objects; NativeAdWrapper binding reads only
 * nativeAdBinder.
 */
public final class NativeBindingComponents {

    public final NativeAdBinder nativeAdBinder;
    public final MintegralReserved eventRegistry;
    public final MintegralPlaceholder iconBinder;

    public NativeBindingComponents(NativeAdBinder nativeAdBinder,
                            MintegralReserved eventRegistry,
                            MintegralPlaceholder iconBinder) {
        this.nativeAdBinder = nativeAdBinder;
        this.eventRegistry = eventRegistry;
        this.iconBinder = iconBinder;
    }
}
