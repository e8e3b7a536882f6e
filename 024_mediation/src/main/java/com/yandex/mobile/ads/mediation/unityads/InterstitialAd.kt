/*
 * Declares the interstitial controller contract: a readiness check, showing on an Activity,
 * teardown, the placement to load, and a listener for load, show, click, no-fill, dismissal and
 * leave-application events.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity

interface InterstitialAd {

    val isReady: Boolean

    fun show(activity: Activity)

    fun destroy()

    class InterstitialParams(val placement: String)

    interface InterstitialAdListener {
        fun onInterstitialLoaded()
        fun onInterstitialFailedToLoad(errorMessage: String?)
        fun onInterstitialShown()
        fun onInterstitialShowFailed(errorMessage: String)
        fun onInterstitialClicked()
        fun onInterstitialNoFill()
        fun onInterstitialDismissed()
        fun onInterstitialLeftApplication()
    }
}
