package com.yandex.mobile.ads.mediation.vungle;

import com.vungle.ads.NativeAd;

public final class VungleNativeAdWrapper {
    /**
     * The ad argument is ignored; instances hold no state.
     */
    public VungleNativeAdWrapper(NativeAd nativeAd) {
    }
}
