/*
 * Builds a Vungle BannerAd from a context, placement id and size, as a function object usable
 * wherever a banner factory is expected.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.BannerAd
import com.vungle.ads.VungleAdSize

internal object BannerAdCreator : (Context, String, VungleAdSize) -> BannerAd {

    override fun invoke(
        context: Context,
        placementId: String,
        vungleAdSize: VungleAdSize,
    ): BannerAd = BannerAd(context, placementId, vungleAdSize)
}
