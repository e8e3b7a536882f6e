package com.yandex.mobile.ads.mediation.maticoo

import com.monetization.ads.mediation.base.MediatedAdRequestError

/**
 * Receives the load result for a key from AdListenerRegistry.
 */
interface LoadListener {

    fun onLoaded(key: String)

    fun onFailedToLoad(key: String, error: MediatedAdRequestError)
}
