/*
 * Thin wrapper that exposes a promo banner's domain, category and subcategory for
 * NativeAdMapper.buildDescription. Each getter passes straight through to the SDK banner with no
 * null handling.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.my.target.nativeads.banners.NativePromoBanner;

public final class NativePromoBannerWrapper {
    public final NativePromoBanner promoBanner;

    public NativePromoBannerWrapper(NativePromoBanner nativePromoBanner) {
        this.promoBanner = nativePromoBanner;
    }

    public final String getDomain() {
        return this.promoBanner.getDomain();
    }

    public final String getCategory() {
        return this.promoBanner.getCategory();
    }

    public final String getSubCategory() {
        return this.promoBanner.getSubCategory();
    }
}
