/*
 * Receives load outcomes for an IronSource instance, keyed by its instance id.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

interface IronSourceOnAdLoadListener {

    fun onAdLoaded(instanceId: String)

    fun onAdFailedToLoad(instanceId: String, adRequestError: AdRequestError)
}
