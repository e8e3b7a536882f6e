/*
 * Predicate that reports whether a given BannerSize fits within the width and height of the size
 * requested at construction.
 */
package com.yandex.mobile.ads.mediation.ironsource

/**
 * Сравнивает размер баннера с запрошенным размером
 */
internal class RequestedSizeFilter(
    private val requestedSize: BannerSize
) : (BannerSize) -> Boolean {
    override fun invoke(currentSize: BannerSize): Boolean {
        return currentSize.fitsWithin(
            requestedSize.width,
            requestedSize.height
        )
    }
}
