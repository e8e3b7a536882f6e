/*
 * Hands native prefetch results to the mediation prefetch listener, turning a successful
 * AdInfoData into prefetch data through the settings mapper first.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener

internal class NativeAdEventSink(
    private val listener: MediatedAdapterPrefetchListener,
    private val dataMapper: DefaultPrefetchSettings,
) {
    fun notifyPrefetched(adInfo: AdInfoData) =
        listener.onPrefetched(dataMapper.toPrefetchData(adInfo))

    fun notifyPrefetchFailed(code: Int, reason: String?) =
        listener.onPrefetchFailed(code, reason)
}
