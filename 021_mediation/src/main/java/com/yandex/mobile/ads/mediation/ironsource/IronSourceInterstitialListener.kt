/*
 * Implements the interstitial adapter listener with empty bodies. Load results, shown, dismissed,
 * clicked, left-application and impression callbacks delivered to it have no effect.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

internal class IronSourceInterstitialListener : MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {

    override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) {

    }

    override fun onInterstitialLoaded() {

    }

    override fun onInterstitialDismissed() {

    }

    override fun onInterstitialShown() {

    }

    override fun onInterstitialLeftApplication() {

    }

    override fun onInterstitialClicked() {

    }

    override fun onAdImpression() {

    }
}
