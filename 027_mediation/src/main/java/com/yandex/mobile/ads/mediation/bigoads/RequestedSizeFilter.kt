package com.yandex.mobile.ads.mediation.bigoads

internal class RequestedSizeFilter(
    private val bannerSource: BannerSize
) : Function1<BannerSize, Boolean> {

    /**
     * Calls fits on the candidate size with bannerSource's width and height.
     */
    override fun invoke(bannerSize: BannerSize): Boolean =
        bannerSize.fits(bannerSource.width, bannerSource.height)
}
