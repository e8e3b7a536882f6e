/*
 * Turns an SDK initialization failure into a banner load failure by mapping the error through the
 * adapter's ErrorMapper and passing the result to the banner listener.
 */
package com.yandex.mobile.ads.mediation.inmobi

import com.monetization.ads.mediation.banner.MediatedBannerAdapter

internal class AdLoadErrorHandler(
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val adapter: InMobiBannerAdapterBase,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        adapter.errorMapper.mapError(error).also { requestError ->
            listener.onAdFailedToLoad(requestError)
        }
    }
}
