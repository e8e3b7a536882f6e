/*
 * Wraps the requested aspect ratio in a GoogleAspectRatio, which turns zero into 1280/720, and
 * keeps it beside an empty GoogleEmptyConfig.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleBannerSizeConfig {
    public final GoogleEmptyConfig emptyConfig = new GoogleEmptyConfig();
    public final GoogleAspectRatio aspectRatio;

    public GoogleBannerSizeConfig(float aspectRatio) {
        this.aspectRatio = new GoogleAspectRatio(aspectRatio);
    }
}
