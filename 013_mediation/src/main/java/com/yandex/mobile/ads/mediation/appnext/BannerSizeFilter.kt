package com.yandex.mobile.ads.mediation.appnext

/**
 * Accepts sizes that are smaller or equal to target size.
 */
internal class BannerSizeFilter(
    private val target: BannerSizeKey,
) : (BannerSizeKey) -> Boolean {

    override fun invoke(size: BannerSizeKey): Boolean {
        // Both dimensions must fit and equal sizes pass: target 320x50 accepts 300x50, rejects
        // 320x100.
        return size.width <= target.width && size.height <= target.height
    }
}
