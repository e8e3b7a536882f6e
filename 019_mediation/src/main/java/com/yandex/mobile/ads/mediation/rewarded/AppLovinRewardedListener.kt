/*
 * Receives AppLovin load, playback, reward, display and click callbacks for a rewarded ad and
 * forwards them to the mediation listener. It also keeps the loaded ad for the bid-token path. Two
 * flags, set during playback, decide at hide time whether a reward is reported.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

internal class AppLovinRewardedListener(
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : AppLovinAdRewardListener,
    AppLovinAdVideoPlaybackListener,
    AppLovinAdDisplayListener,
    AppLovinAdClickListener,
    AppLovinAdLoadListener {

    private val appLovinAdapterErrorConverter = AppLovinAdapterErrorConverter()

    private var videoFullyWatched: Boolean = false
    private var rewardVerified: Boolean = false

    /**
     * The ad from the last load, until it is hidden. On the bid-token path only this holds it.
     */
    var loadedAd: AppLovinAd? = null

    /**
     * Stored before the null check, so a null ad also clears any earlier ad before the failure is
     * sent.
     */
    override fun adReceived(ad: AppLovinAd?) {
        loadedAd = ad
        if (ad != null) {
            mediatedRewardedAdapterListener.onRewardedAdLoaded()
        } else {
            val loadError = appLovinAdapterErrorFactory.createFailedToLoadError()
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(loadError)
        }
    }

    /**
     * Unlike adReceived, this leaves loadedAd unchanged.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        val loadError = appLovinAdapterErrorConverter.convertAppLovinError(errorCode)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(loadError)
    }

    override fun videoPlaybackBegan(ad: AppLovinAd?) = Unit

    /**
     * Overwritten on each playback end, so the last reported value counts.
     */
    override fun videoPlaybackEnded(ad: AppLovinAd?, percentViewed: Double, fullyWatched: Boolean) {
        videoFullyWatched = fullyWatched
    }

    override fun adClicked(ad: AppLovinAd?) {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
        mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    /**
     * Clearing loadedAd first means a shown bid-token ad cannot be shown again. A reward is sent
     * only when playback ended fully watched and verification arrived; for example, fully watched
     * without userRewardVerified sends none. When sent, onRewarded comes before
     * onRewardedAdDismissed.
     */
    override fun adHidden(ad: AppLovinAd?) {
        loadedAd = null
        if (videoFullyWatched && rewardVerified) {
            mediatedRewardedAdapterListener.onRewarded(null)
        }
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    /**
     * The response map is ignored; only the fact of verification is kept for adHidden.
     */
    override fun userRewardVerified(ad: AppLovinAd?, response: Map<String, String>?) {
        rewardVerified = true
    }

    /**
     * Over-quota, rejection and failed validation leave rewardVerified untouched.
     */
    override fun userOverQuota(ad: AppLovinAd?, response: Map<String, String>?) = Unit

    override fun userRewardRejected(ad: AppLovinAd?, response: Map<String, String>?) = Unit

    override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) = Unit
}
