package com.yandex.mobile.ads.mediation.chartboost

/**
 * Returns true if the [BannerDimensions] fit into the target dimensions.
 */
internal class SizeFitFilter(
    private val target: BannerDimensions
) : (BannerDimensions) -> Boolean {
    /**
     * Both sides must fit and equal sizes pass: 320x50 fits 320x50, but not 300x50.
     */
    override fun invoke(dimensions: BannerDimensions): Boolean {
        return dimensions.width <= target.width && dimensions.height <= target.height
    }
}
