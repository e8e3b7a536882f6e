/*
 * Predicate that accepts a size only if it fits within the requested size in both width and
 * height; for a request of 320x50, 300x50 passes and 320x100 fails.
 */
package com.yandex.mobile.ads.mediation.pangle

internal class PangleSizeFilter(
    private val requestedSize: PangleSize,
) : (PangleSize) -> Boolean {

    override fun invoke(size: PangleSize): Boolean {
        return size.width <= requestedSize.width && size.height <= requestedSize.height
    }
}
