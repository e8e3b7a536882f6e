/*
 * Callbacks through which a Unity Ads load reports success or failure.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

interface UnityAdsOnAdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}
