/*
 * Built once in a static initializer, with every slot fixed at class load.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;

/**
 * Switch index tables for the Pangle native media types.
 */
public abstract class PangleMediaTypeMap {
    /**
     * Indexed by PAGNativeMediaType ordinal: VIDEO maps to 1, IMAGE to 2, and any other constant
     * stays 0.
     */
    public static final int[] $SwitchMap$com$bytedance$sdk$openadsdk$api$nativeAd$PAGNativeAdData$PAGNativeMediaType;

    static {
        int[] sdkMediaTypes = new int[PAGNativeAdData.PAGNativeMediaType.values().length];
        // NoSuchFieldError is caught so that an SDK enum without this constant leaves its slot at
        // 0 instead of failing class initialization.
        try {
            sdkMediaTypes[PAGNativeAdData.PAGNativeMediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdkMediaTypes[PAGNativeAdData.PAGNativeMediaType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$sdk$openadsdk$api$nativeAd$PAGNativeAdData$PAGNativeMediaType = sdkMediaTypes;
        int[] mediaTypes = new int[NativeMediaType.values().length];
        try {
            mediaTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
