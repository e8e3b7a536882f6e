/*
 * Forwards LevelPlay prefetch results to the mediation prefetch listener. A success is first
 * mapped to prefetch data by DefaultPrefetchSettings, while a failure passes its code and message
 * through unchanged.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener

internal class IronSourcePrefetchHandler(
    private val prefetchListener: MediatedAdapterPrefetchListener,
    private val dataMapper: DefaultPrefetchSettings,
) {

    fun notifyPrefetched(adInfoData: AdInfoData) {
        prefetchListener.onPrefetched(dataMapper.toPrefetchData(adInfoData))
    }

    fun notifyPrefetchFailed(errorCode: Int, message: String?) {
        prefetchListener.onPrefetchFailed(errorCode, message)
    }
}
