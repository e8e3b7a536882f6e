package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

/**
 * Mutable slot for the loaded banner; the size argument is not stored.
 */
public final class PangleBannerHolder2 {
    public PAGBannerAd bannerAd;

    public PangleBannerHolder2(PAGBannerSize size) {}
}
