/*
 * Passes interstitial load and display callbacks for one instance id on to the mediation adapter
 * listener. Every callback first compares the incoming id with its own. An object registered in a
 * shared registry therefore reacts only to its own instance and ignores all others.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

class InterstitialLoadListener(
    private val instanceId: String,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : OnAdLoadListener, InterstitialListener {

    override fun onAdLoaded(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedInterstitialAdapterListener.onInterstitialLoaded()
        }
    }

    /**
     * The error is forwarded as given, with no mapping.
     */
    override fun onAdLoadFailed(instanceId: String, adRequestError: MediatedAdRequestError) {
        if (this.instanceId == instanceId) {
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(adRequestError)
        }
    }

    override fun onInterstitialAdOpened(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedInterstitialAdapterListener.onInterstitialShown()
        }
    }

    override fun onInterstitialAdClosed(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedInterstitialAdapterListener.onInterstitialDismissed()
        }
    }

    /**
     * A click is reported both as a click and as leaving the application, in that order.
     */
    override fun onInterstitialAdClicked(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedInterstitialAdapterListener.onInterstitialClicked()
            mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
        }
    }
}
