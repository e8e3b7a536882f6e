/*
 * A test listener that implements the host callbacks for banner, interstitial, rewarded and native
 * ads and for bidder tokens. It turns each callback into a short word appended to events in call
 * order. Load callbacks also keep the banner view or native ad for later test steps. Every load
 * failure uses one formatter for code and description.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/** Records the host callbacks of every format as short words. */
class Recorder : MediatedBannerAdapter.MediatedBannerAdapterListener,
    MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    MediatedRewardedAdapterListener, MediatedNativeAdapterListener, MediatedBidderTokenLoadListener {

    /**
     * Shared by all formats, so a test sees every callback of every adapter it drives, in arrival
     * order.
     */
    val events = mutableListOf<String>()
    var view: View? = null
    var nativeAd: MediatedNativeAd? = null

    /**
     * Formats a failure as failed, then the numeric code, then the description, for example failed
     * 2 followed by the SDK message.
     */
    private fun error(error: MediatedAdRequestError) = events.add("failed ${error.code} ${error.description}")

    /**
     * Keeps the banner view so the test can attach it to the window and click it.
     */
    override fun onAdLoaded(view: View) { this.view = view; events.add("loaded") }
    override fun onAdFailedToLoad(error: MediatedAdRequestError) { error(error) }
    override fun onAdClicked() { events.add("clicked") }
    override fun onAdLeftApplication() { events.add("left") }
    override fun onAdImpression() { events.add("impression") }
    override fun onAdClosed() { events.add("closed") }
    /**
     * App-install and content callbacks both store the ad and record the same loaded word, so
     * tests need not know which kind arrived.
     */
    override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) { nativeAd = mediatedNativeAd; events.add("loaded") }
    override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) { nativeAd = mediatedNativeAd; events.add("loaded") }
    override fun onInterstitialLoaded() { events.add("loaded") }
    override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) { error(error) }
    override fun onInterstitialShown() { events.add("shown") }
    override fun onInterstitialDismissed() { events.add("dismissed") }
    override fun onInterstitialClicked() { events.add("clicked") }
    override fun onInterstitialLeftApplication() { events.add("left") }
    override fun onRewardedAdLoaded() { events.add("loaded") }
    override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) { error(error) }
    override fun onRewardedAdShown() { events.add("shown") }
    override fun onRewardedAdDismissed() { events.add("dismissed") }
    override fun onRewardedAdClicked() { events.add("clicked") }
    override fun onRewardedAdLeftApplication() { events.add("left") }
    override fun onRewarded(reward: MediatedReward?) { events.add("rewarded") }
    /**
     * Keeps only the text before the last colon: a token maticoo-token:interstitial:xyz is
     * recorded as maticoo-token:interstitial, and a token with no colon is kept whole.
     */
    override fun onBidderTokenLoaded(bidderToken: String, bannerSize: MediatedBannerSize?) { events.add("token ${bidderToken.substringBeforeLast(':')}") }
    override fun onBidderTokenFailedToLoad(failureReason: String) { events.add("token failed $failureReason") }
}
