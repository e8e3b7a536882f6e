/*
 * Wraps an AppLovin MAX rewarded ad with the same load, show and destroy flow as the interstitial
 * wrapper. loadAd obtains the ad for the unit id, stores it, attaches a listener and loads, and
 * show acts only when the ad is ready. The nested listener forwards MAX events to a
 * MediatedRewardedListenerAdapter and turns a granted reward into onRewardedAdStarted.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk

class AppLovinRewardedAd(
    private val context: Context,
    private val appLovinSdk: AppLovinSdk
) : AppLovinMaxRewarded {

    private var rewardedAd: MaxRewardedAd? = null

    override fun getRewardedAd(): MaxRewardedAd? {
        return rewardedAd
    }

    override fun isReady(): Boolean {
        return rewardedAd?.isReady ?: false
    }

    fun loadAd(adUnitId: String, listener: MediatedRewardedListenerAdapter) {
        // The ad comes from the library's getInstance rather than a constructor. It is stored so
        // that isReady, show and destroy act on it.
        val ad = MaxRewardedAd.getInstance(adUnitId, appLovinSdk, context)
        rewardedAd = ad
        ad.setListener(AppLovinRewardedAdListener(listener))
        ad.loadAd()
    }

    override fun show(activity: Activity) {
        if (isReady()) {
            rewardedAd?.showAd(activity)
        }
    }

    override fun destroy() {
        rewardedAd?.setListener(null)
        rewardedAd?.destroy()
        rewardedAd = null
    }

    @VisibleForTesting
    class AppLovinRewardedAdListener(
        private val listener: MediatedRewardedListenerAdapter
    ) : MaxRewardedAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            listener.onRewardedAdLoaded()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            listener.onRewardedAdLoadFailed(error.message)
        }

        /**
         * A failure while showing is reported as a load failure.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener.onRewardedAdLoadFailed(error.message)
        }

        /**
         * Unlike the interstitial listener, this reports the shown event before the impression.
         */
        override fun onAdDisplayed(ad: MaxAd) {
            listener.onRewardedAdShown()
            listener.onAdImpression()
        }

        override fun onAdClicked(ad: MaxAd) {
            listener.onRewardedAdClicked()
        }

        override fun onAdHidden(ad: MaxAd) {
            listener.onRewardedAdDismissed()
        }

        /**
         * The MaxReward is not passed on, and the adapter later reports the reward as null.
         */
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            listener.onRewardedAdStarted()
        }
    }
}
