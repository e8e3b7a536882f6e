package com.yandex.mobile.ads.mediation.vungle;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class VungleShowParams {

    public final Activity activity;

    public final VungleNativeAdFactory nativeAdFactory;

    public final Function1 callback;

    /**
     * The SDK callback is stored only as a Function1, so its own type is not visible through the
     * field.
     */
    public VungleShowParams(Activity activity, VungleNativeAdFactory vungleNativeAdFactory, VungleNativeSdkCallback vungleNativeSdkCallback) {
        this.activity = activity;
        this.nativeAdFactory = vungleNativeAdFactory;
        this.callback = vungleNativeSdkCallback;
    }
}
