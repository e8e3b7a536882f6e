/*
 * Forwards TapJoy placement and video callbacks for one rewarded load to the mediation rewarded
 * listener, covering load results, show, dismiss, click and reward.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory

class TapJoyRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: TapJoyAdapterErrorFactory,
) : TJPlacementListener, TJPlacementVideoListener {
    override fun onRequestSuccess(placement: TJPlacement) {
        // Only the no-content case is reported here; a successful load is signalled later from
        // onContentReady.
        if (!placement.isContentAvailable) {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createNotFilledError())
        }
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToLoadError(error.message))
    }

    override fun onContentReady(placement: TJPlacement) {
        // Readiness is re-checked, and not ready is reported as a load failure with no message.
        if (placement.isContentReady)
            adapterListener.onRewardedAdLoaded()
        else
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToLoadError())
    }

    override fun onContentShow(placement: TJPlacement?) {
        adapterListener.onRewardedAdShown()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onPurchaseRequest(placement: TJPlacement?, request: TJActionRequest?, productId: String?) {}

    /**
     * Reward requests from TapJoy are ignored; the reward is reported only from onVideoComplete.
     */
    override fun onRewardRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int) {}

    override fun onClick(placement: TJPlacement?) {
        // Each click is forwarded as both a click and leaving the application.
        adapterListener.onRewardedAdClicked()
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onVideoStart(placement: TJPlacement) {}

    override fun onVideoError(placement: TJPlacement, error: String) {}

    override fun onVideoComplete(placement: TJPlacement) {
        // Completing the video reports a reward, passing null as its argument.
        adapterListener.onRewarded(null)
    }
}
