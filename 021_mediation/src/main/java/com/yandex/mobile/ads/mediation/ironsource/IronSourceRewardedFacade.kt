/*
 * Implements RewardedAdFacade on top of the static IronSource rewarded-video API. The availability
 * and capping queries and the load and show calls go straight to the SDK. setListener wraps the
 * facade listener in RewardedListenerAdapter and installs it as the SDK's manual rewarded
 * listener. SDK callbacks are reduced to simpler forms: errors become a code and a message,
 * rewards become an amount and a name, and a ready ad is turned into AdInfoData by adInfoMapper.
 * setListener must run before loadAd for the ready or failure result to reach the listener.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

internal class IronSourceRewardedFacade(
    private val adInfoMapper: (AdInfo) -> AdInfoData
) : RewardedAdFacade {

    override fun isAvailable(): Boolean = IronSource.isRewardedVideoAvailable()

    override fun isPlacementCapped(placementName: String): Boolean =
        IronSource.isRewardedVideoPlacementCapped(placementName)

    override fun setListener(listener: RewardedAdFacade.Listener) {
        IronSource.setLevelPlayRewardedVideoManualListener(
            RewardedListenerAdapter(listener, adInfoMapper)
        )
    }

    override fun loadAd() {
        IronSource.loadRewardedVideo()
    }

    override fun showAd(activity: Activity, placementName: String) {
        IronSource.showRewardedVideo(placementName)
    }

    /**
     * Converts LevelPlay manual rewarded callbacks into RewardedAdFacade.Listener calls. It can be
     * built directly in tests.
     */
    @VisibleForTesting
    internal class RewardedListenerAdapter(
        listener: RewardedAdFacade.Listener,
        private val adInfoMapper: (AdInfo) -> AdInfoData
    ) : LevelPlayRewardedVideoManualListener {

        private val listener: RewardedAdFacade.Listener = listener

        override fun onAdOpened(adInfo: AdInfo) {
            listener.onAdOpened()
        }

        override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
            // The AdInfo is not forwarded; only the error's code and message are.
            listener.onAdShowFailed(error.errorCode, error.errorMessage)
        }

        override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
            listener.onAdClicked()
        }

        override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
            // The amount and name are read from the Placement that the SDK passes with the reward
            // callback.
            listener.onUserRewarded(
                placement.rewardAmount,
                placement.rewardName
            )
        }

        override fun onAdClosed(adInfo: AdInfo) {
            listener.onAdClosed()
        }

        /**
         * Ready is the SDK's load-success signal. The listener receives the AdInfoData produced by
         * adInfoMapper.
         */
        override fun onAdReady(adInfo: AdInfo) {
            adInfoMapper(adInfo)
            listener.onAdLoaded(adInfoMapper(adInfo))
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            // A load failure carries no AdInfo, so only the error code and message are available
            // to forward.
            listener.onAdLoadFailed(error.errorCode, error.errorMessage)
        }
    }
}
