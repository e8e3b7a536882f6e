/*
 * Forwards interstitial load results to the mediation prefetch listener, turning ad info into
 * prefetch data with the given DefaultPrefetchSettings.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener

internal class PrefetchListenerWrapper(
    private val mediatedAdapterPrefetchListener: MediatedAdapterPrefetchListener,
    private val prefetchedMediationAdapterDataMapper: DefaultPrefetchSettings,
) {
    fun notifyPrefetched(info: AdInfoData) {
        // Only successful loads go through the mapper. Failures pass the raw code and message
        // through unchanged.
        val data = prefetchedMediationAdapterDataMapper.toPrefetchData(info)
        mediatedAdapterPrefetchListener.onPrefetched(data)
    }

    fun notifyPrefetchFailed(code: Int, message: String?) {
        mediatedAdapterPrefetchListener.onPrefetchFailed(code, message)
    }
}
