/*
 * Tests whether a size fits within target. For a 320x100 target, 320x50 fits and 320x120 does not.
 */
package com.yandex.mobile.ads.mediation.mytarget

internal class SizeFitPredicate(
    private val target: BannerSize,
) : (BannerSize) -> Boolean {

    override fun invoke(size: BannerSize): Boolean {
        return size.width <= target.width && size.height <= target.height
    }
}
