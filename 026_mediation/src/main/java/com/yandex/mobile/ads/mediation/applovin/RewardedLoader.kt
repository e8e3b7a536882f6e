/*
 * Loads and shows an AppLovin incentivized interstitial by zone or by bid token. loadAd creates
 * the SDK object for the zone and a fresh RewardedAdListener for each request. Zone loads preload
 * inside that object. Token loads go through the ad service and leave the ad only in the
 * listener's loadedAd. show uses whichever source holds an ad, and the listener tracks playback
 * and reward verification until the ad is hidden.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinSdk

internal class RewardedLoader(
    private val appLovinSdk: AppLovinSdk,
) : AppLovinRewardedWrapper {

    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null
    private var rewardedListener: RewardedAdListener? = null

    override fun getRewardedAd(): AppLovinIncentivizedInterstitial? = incentivizedInterstitial

    /**
     * Readiness comes from the SDK object, or from the listener that holds an ad loaded by bid
     * token. It is false when no object was created.
     */
    override fun isReady(): Boolean = incentivizedInterstitial?.isAdReadyToDisplay ?: false ||
        rewardedListener?.loadedAd != null

    fun loadAd(zoneId: String, bidResponse: String?, rewardedListener: RewardedListenerAdapter) {
        // A new listener per load also resets the watched and verified flags to false.
        val listener = RewardedAdListener(rewardedListener)
        this.rewardedListener = listener
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(zoneId, appLovinSdk)
        when {
            // With a bid response, the zone object is still created, but only to show the token ad
            // later. It is never preloaded.
            bidResponse != null -> appLovinSdk.adService.loadNextAdForAdToken(bidResponse, listener)
            // On the zone path, a null object means no request is made and no callback arrives.
            incentivizedInterstitial != null -> incentivizedInterstitial?.preload(listener)
        }
    }

    override fun show(activity: Activity) {
        val localRewardedAd = incentivizedInterstitial
        val localRewardedListener = rewardedListener

        // The object's own preloaded ad comes first, and otherwise the listener's ad is passed
        // explicitly. The same listener fills all four listener arguments. With no ad anywhere,
        // nothing is shown.
        if (localRewardedAd != null && localRewardedListener != null && localRewardedAd.isAdReadyToDisplay) {
            localRewardedAd.show(
                activity, localRewardedListener, localRewardedListener,
                localRewardedListener, localRewardedListener
            )
        } else if (localRewardedAd != null && localRewardedListener != null) {
            localRewardedListener.loadedAd?.let { loadedAd ->
                localRewardedAd.show(
                    loadedAd, activity, localRewardedListener, localRewardedListener,
                    localRewardedListener, localRewardedListener
                )
            }
        }
    }

    /**
     * Only references are dropped, and only when the SDK object exists. Afterwards isReady is
     * false and show does nothing.
     */
    override fun destroy() {
        incentivizedInterstitial?.also {
            incentivizedInterstitial = null
            rewardedListener = null
        }
    }

    @VisibleForTesting
    class RewardedAdListener(
        listener: RewardedListenerAdapter,
    ) : AppLovinAdRewardListener,
        AppLovinAdVideoPlaybackListener,
        AppLovinAdDisplayListener,
        AppLovinAdClickListener,
        AppLovinAdLoadListener {

        private val listener: AppLovinRewardedWrapper.RewardedListener = listener

        /**
         * Set by the playback and reward callbacks. Both must be true when the ad is hidden for
         * the extra callback in adHidden to fire.
         */
        private var fullyWatched = false
        private var rewardVerified = false

        /**
         * The ad from the last load, until it is hidden. On the bid-token path only this holds it.
         */
        var loadedAd: AppLovinAd? = null

        override fun adClicked(ad: AppLovinAd?) {
            listener.onRewardedAdClicked()
            listener.onRewardedAdLeftApplication()
        }

        override fun adReceived(ad: AppLovinAd?) {
            loadedAd = ad
            if (ad != null) {
                listener.onRewardedAdLoaded()
            } else {
                listener.onRewardedVideoCompleted()
            }
        }

        override fun failedToReceiveAd(errorCode: Int) {
            listener.onRewardedAdFailedToLoad(errorCode)
        }

        override fun adDisplayed(ad: AppLovinAd?) {
            listener.onRewardedAdShown()
        }

        override fun adHidden(ad: AppLovinAd?) {
            // Clearing the ad stops the listener's token ad from being shown again.
            loadedAd = null
            if (fullyWatched && rewardVerified) {
                listener.onRewardedAdRequested()
            }
            listener.onRewardedAdDismissed()
        }

        override fun videoPlaybackBegan(ad: AppLovinAd?) = Unit

        override fun videoPlaybackEnded(ad: AppLovinAd?, percentViewed: Double, fullyWatched: Boolean) {
            this.fullyWatched = fullyWatched
        }

        override fun validationRequestFailed(ad: AppLovinAd?, code: Int) = Unit
        override fun userRewardRejected(ad: AppLovinAd?, map: MutableMap<String, String>?) = Unit
        override fun userOverQuota(ad: AppLovinAd?, map: MutableMap<String, String>?) = Unit
        override fun userRewardVerified(ad: AppLovinAd?, map: MutableMap<String, String>?) {
            rewardVerified = true
        }

    }

}
