/*
 * Translates Mintegral interstitial video callbacks into calls on the mediation adapter listener,
 * mapping each relevant SDK event to its loaded, failed, shown, clicked or dismissed counterpart
 * and ignoring the rest.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

internal class MintegralInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory,
) : InterstitialVideoListener {

    /**
     * Loaded is reported only from onVideoLoadSuccess, once the video itself is ready, so this
     * earlier callback is ignored.
     */
    override fun onLoadSuccess(unitId: MBridgeIds?) {
    }

    override fun onVideoLoadSuccess(unitId: MBridgeIds?) {
        adapterListener.onInterstitialLoaded()
    }

    override fun onVideoLoadFail(unitId: MBridgeIds?, errorMsg: String?) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToLoadError(errorMsg ?: "Failed to load ad"))
    }

    /**
     * A single show event reports both the shown state and an impression.
     */
    override fun onAdShow(id: MBridgeIds?) {
        adapterListener.onInterstitialShown()
        adapterListener.onAdImpression()
    }

    override fun onShowFail(unitId: MBridgeIds?, errorMsg: String?) {
    }

    /**
     * Every click is also reported as leaving the application.
     */
    override fun onVideoAdClicked(unitId: MBridgeIds?) {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onVideoComplete(unitId: MBridgeIds?) {
    }

    override fun onEndcardShow(unitId: MBridgeIds?) {
    }

    override fun onAdCloseWithIVReward(unitId: MBridgeIds?, rewardInfo: RewardInfo?) {
    }

    override fun onAdClose(unitId: MBridgeIds?, rewardInfo: RewardInfo?) {
        adapterListener.onInterstitialDismissed()
    }
}
