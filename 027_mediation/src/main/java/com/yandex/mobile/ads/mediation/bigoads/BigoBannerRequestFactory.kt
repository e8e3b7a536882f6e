/*
 * Builds an SDK banner request from a slot id, an optional bid token and a size.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAdRequest

class BigoBannerRequestFactory {
    fun createRequest(slotId: String, bidToken: String?, size: AdSize) = BannerAdRequest(slotId, bidToken, size)
}
