package com.yandex.mobile.ads.mediation.vungle;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class VungleShowParams {

    public final Activity activity;

    public final VungleNativeAdFactory adFactory;

    public final NativeShowCallback showCallback;

    /**
     * The SDK callback is stored only as a Function1, so its own type is not visible through the
     * field.
     */
    public VungleShowParams(Activity activity, VungleNativeAdFactory vungleNativeAdFactory, NativeShowCallback vungleNativeSdkCallback) {
        this.activity = activity;
        this.adFactory = vungleNativeAdFactory;
        this.showCallback = vungleNativeSdkCallback;
    }
}
