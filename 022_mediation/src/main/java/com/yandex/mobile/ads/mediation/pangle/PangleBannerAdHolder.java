/*
 * Mutable slot for the loaded Pangle banner: the load listener fills it and the adapter's
 * invalidation clears it.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

public final class PangleBannerAdHolder {
    public PAGBannerAd bannerAd;

    public PangleBannerAdHolder(PAGBannerSize size) {}
}
