/*
 * Bundles an ad factory, a PangleAdapterState object and a callback that receives each native ad
 * loaded successfully.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PangleLoadConfig {

    @NonNull
    public final PangleAdFactory adFactory;

    @NonNull
    public final PangleAdapterState listenerFactory;

    /**
     * NativeAdLoadListener calls this with the raw PAGNativeAd as soon as the ad is wrapped and
     * before its assets are built.
     */
    @NonNull
    public final Function1<PAGNativeAd, Unit> onAdReady;

    public PangleLoadConfig(@NonNull PangleAdFactory adFactory,
                            @NonNull PangleAdapterState listenerFactory,
                            @NonNull Function1<PAGNativeAd, Unit> onAdReady) {
        this.adFactory = adFactory;
        this.listenerFactory = listenerFactory;
        this.onAdReady = onAdReady;
    }
}
