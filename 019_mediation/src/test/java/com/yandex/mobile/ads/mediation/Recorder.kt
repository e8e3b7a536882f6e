/*
 * One test listener for the banner, interstitial, rewarded and bidder-token callbacks. Each ad
 * callback appends a short word to events, so a test compares one ordered list whatever the
 * format, and load failures append "failed <code> <description>". Token answers release a one-shot
 * latch that awaitToken waits on.
 */
package com.yandex.mobile.ads.mediation

import android.view.View
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.MediatedReward
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Records the host callbacks of every format as short words. */
class Recorder : MediatedBannerAdapter.MediatedBannerAdapterListener,
    MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    MediatedRewardedAdapterListener, MediatedBidderTokenLoadListener {

    val events = mutableListOf<String>()
    /**
     * Holds the view from the latest banner onAdLoaded, so a test can attach it and click it.
     */
    var view: View? = null
    var token: String? = null
    /**
     * The count is one, so the first token answer, success or failure, releases awaitToken, and
     * later answers change nothing.
     */
    private val tokenLatch = CountDownLatch(1)

    /**
     * Returns true when a token answer came within five seconds and false on timeout.
     */
    fun awaitToken() = tokenLatch.await(5, TimeUnit.SECONDS)

    /**
     * For example, code 2 with "Invalid ad request parameters" becomes "failed 2 Invalid ad
     * request parameters".
     */
    private fun error(error: AdRequestError) = events.add("failed ${error.code} ${error.description}")

    override fun onAdLoaded(view: View) { this.view = view; events.add("loaded") }
    override fun onAdFailedToLoad(error: AdRequestError) { error(error) }
    override fun onAdClicked() { events.add("clicked") }
    override fun onAdLeftApplication() { events.add("left") }
    override fun onAdImpression() { events.add("impression") }
    override fun onInterstitialLoaded() { events.add("loaded") }
    override fun onInterstitialFailedToLoad(error: AdRequestError) { error(error) }
    override fun onInterstitialShown() { events.add("shown") }
    override fun onInterstitialDismissed() { events.add("dismissed") }
    override fun onInterstitialClicked() { events.add("clicked") }
    override fun onInterstitialLeftApplication() { events.add("left") }
    override fun onRewardedAdLoaded() { events.add("loaded") }
    override fun onRewardedAdFailedToLoad(error: AdRequestError) { error(error) }
    override fun onRewardedAdShown() { events.add("shown") }
    override fun onRewardedAdDismissed() { events.add("dismissed") }
    override fun onRewardedAdClicked() { events.add("clicked") }
    override fun onRewardedAdLeftApplication() { events.add("left") }
    override fun onRewarded(reward: MediatedReward?) { events.add("rewarded") }
    /**
     * A loaded token is stored in token and adds no event, unlike a token failure.
     */
    override fun onBidderTokenLoaded(bidderToken: String) { token = bidderToken; tokenLatch.countDown() }
    override fun onBidderTokenFailedToLoad(failureReason: String) { events.add("token failed $failureReason"); tokenLatch.countDown() }
}
