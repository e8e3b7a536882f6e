/*
 * Translates TapJoy placement callbacks for one interstitial load into calls on the mediation
 * interstitial listener, reporting load results, show, dismiss and click.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory

class TapJoyInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: TapJoyAdapterErrorFactory
) : TJPlacementListener {
    override fun onRequestSuccess(placement: TJPlacement) {
        // A successful request reports failure only when no content is available; the loaded event
        // waits for onContentReady.
        if (!placement.isContentAvailable) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createNotFilledError())
        }
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToLoadError(error.message))
    }

    override fun onContentReady(placement: TJPlacement) {
        // Readiness is re-checked through isContentReady, and if it is false the load is reported
        // as failed without a message.
        if (placement.isContentReady)
            adapterListener.onInterstitialLoaded()
        else
            adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToLoadError())
    }

    override fun onContentShow(placement: TJPlacement?) {
        adapterListener.onInterstitialShown()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        adapterListener.onInterstitialDismissed()
    }

    /**
     * Purchase and reward requests are ignored for interstitials.
     */
    override fun onPurchaseRequest(placement: TJPlacement?, request: TJActionRequest?, productId: String?) {}

    override fun onRewardRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int) {}

    override fun onClick(placement: TJPlacement?) {
        // One click is reported both as a click and as leaving the application, in that order.
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }
}
