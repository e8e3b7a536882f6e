package com.yandex.mobile.ads.mediation.bigoads

internal class BannerLoadFunction(
    private val bannerSource: BannerSize
) : Function1<BannerSize, Boolean> {

    /**
     * Calls isFitIn on the candidate size with bannerSource's width and height.
     */
    override fun invoke(bannerSize: BannerSize): Boolean =
        bannerSize.isFitIn(bannerSource.width, bannerSource.height)
}
