/*
 * Robolectric tests run each Vungle adapter through load and, where it has one, show. Each test
 * then compares the listener callbacks with an expected list in call order. recorder builds a
 * dynamic proxy for any listener interface: every call adds the method name to events and keeps
 * its first argument in lastArgument, which tests read back as the banner view, the native ad or
 * the request error. idle drains the main looper so callbacks sent through it have run. Other
 * tests cover bidder tokens, initialization results and SDK error codes.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.monetization.ads.nativeads.CustomizableMediaView
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VungleAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Both identifiers are present; tests drop placement_id or pass an empty map to reach the
     * failure paths, and add width and height for banners.
     */
    private val ids = mapOf("app_id" to "app1", "placement_id" to "pl1")
    private val events = mutableListOf<String>()
    /**
     * Every callback overwrites it, so it holds only the first argument of the latest call; a call
     * without arguments leaves null.
     */
    private var lastArgument: Any? = null

    private fun <T> recorder(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            lastArgument = args?.firstOrNull()
            events += method.name
            null
        },
    )

    /**
     * Runs three idle passes over the main looper, so work queued during an earlier pass still
     * runs before the assertions.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = VungleRewardedAdapter()
        adapter.loadRewardedAd(activity, recorder(MediatedRewardedAdapterListener::class.java), emptyMap(), ids)
        idle()
        adapter.showRewardedAd(activity)
        idle()
        // The reward comes after the impression and before dismissal; any extra or reordered
        // callback fails the exact-list comparison.
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded", "onRewardedAdDismissed"), events)
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = VungleInterstitialAdapter()
        adapter.loadInterstitial(activity, recorder(MediatedInterstitialAdapterListener::class.java), emptyMap(), ids)
        idle()
        adapter.showInterstitial(activity)
        idle()
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"), events)
    }

    @Test
    fun appOpenLoadsAndShows() {
        val adapter = VungleAppOpenAdapter()
        adapter.loadAppOpenAd(activity, recorder(MediatedAppOpenAdAdapterListener::class.java), emptyMap(), ids)
        idle()
        adapter.showAppOpenAd(activity)
        idle()
        assertEquals(listOf("onAppOpenAdLoaded", "onAppOpenAdShown", "onAdImpression", "onAppOpenAdDismissed"), events)
    }

    @Test
    fun bannerLoadsAViewThatReportsItsImpression() {
        VungleBannerAdapter().loadBanner(
            activity, recorder(MediatedBannerAdapterListener::class.java), emptyMap(), ids + mapOf("width" to "320", "height" to "50"),
        )
        idle()
        // The view from onAdLoaded is placed in the activity before the check, and onAdImpression
        // is expected right after onAdLoaded.
        activity.setContentView(FrameLayout(activity).apply { addView(lastArgument as android.view.View) })
        assertEquals(listOf("onAdLoaded", "onAdImpression"), events)
    }

    @Test
    fun nativeLoadsAndReportsClicksOnItsViews() {
        val adapter = VungleNativeAdapter()
        adapter.loadAd(activity, recorder(MediatedNativeAdapterListener::class.java), emptyMap(), ids)
        idle()
        // Read before the click, because the click callbacks would overwrite lastArgument.
        val ad = lastArgument as MediatedNativeAd
        val callToAction = TextView(activity)
        val root = FrameLayout(activity)
        val provider = MediatedNativeAdViewProvider.Builder(root).setCallToActionView(callToAction)
            .setMediaView(CustomizableMediaView(activity)).build()
        ad.bindNativeAd(provider)
        // A click on the bound call-to-action view must produce onAdClicked followed by
        // onAdLeftApplication.
        callToAction.performClick()
        assertEquals("Ad for pl1", ad.mediatedNativeAdAssets.title)
        assertEquals("NativeAd", adapter.getAdObject()?.ad?.javaClass?.simpleName)
        assertEquals(listOf("onContentAdLoaded", "onAdClicked", "onAdLeftApplication"), events)
    }

    @Test
    fun bannerTokenCarriesTheBannerSizeAndRewardedTokenNone() {
        val sizes = mutableListOf<String?>()
        val listener = object : MediatedBidderTokenLoadListener {
            override fun onBidderTokenLoaded(bidderToken: String, bannerSize: MediatedBannerSize?) {
                sizes += bannerSize?.let { "${it.width}x${it.height}" }
            }

            override fun onBidderTokenFailedToLoad(failureReason: String) {
                sizes += failureReason
            }
        }
        // Two banner requests with different sizes check that each token reports its own request's
        // size, 300x250 and 200x50.
        VungleBannerAdapter().loadBidderToken(activity, ids + mapOf("width" to "300", "height" to "250"), listener)
        VungleBannerAdapter().loadBidderToken(activity, ids + mapOf("width" to "200", "height" to "50"), listener)
        // A rewarded token carries no banner size, so its entry is null; a failure would add its
        // reason text instead.
        VungleRewardedAdapter().loadBidderToken(activity, ids, listener)
        idle()
        assertEquals(listOf("300x250", "200x50", null), sizes)
    }

    @Test
    fun initializerSucceedsOrRejectsMissingIdentifiers() {
        // initialize suspends, so each call runs as a coroutine on Dispatchers.Main that the next
        // idle lets finish; getCompleted throws for one still running. Full ids succeed, app_id
        // alone fails as an invalid request, and an empty map fails for missing identifiers, both
        // with code 2.
        val results = listOf(VungleNativeAdapter() to ids, VungleRewardedAdapter() to mapOf("app_id" to "app1"), VungleBannerAdapter() to emptyMap())
            .map { (adapter, extras) -> GlobalScope.async(Dispatchers.Main) { adapter.initialize(activity, extras) } }
        idle()
        assertEquals(
            listOf(
                MediatedAdapterInitializationResult.Success,
                MediatedAdapterInitializationResult.Failure(2, "Invalid ad request parameters"),
                MediatedAdapterInitializationResult.Failure(2, "Vungle identifiers are null"),
            ),
            results.map { it.getCompleted() },
        )
    }

    @Test
    fun aLoadWithoutPlacementIsAnInvalidRequest() {
        // There is no idle: the invalid-request error for a missing placement_id must reach the
        // listener before loadInterstitial returns.
        VungleInterstitialAdapter().loadInterstitial(activity, recorder(MediatedInterstitialAdapterListener::class.java), emptyMap(), mapOf("app_id" to "app1"))
        assertEquals("Invalid ad request parameters", (lastArgument as com.monetization.ads.mediation.base.MediatedAdRequestError).description)
    }

    @Test
    fun sdkErrorCodesMapToHostCodes() {
        val mapper = MediatedErrorMapper()
        // SDK codes 1 and 7 map to 2, 8 to 5, 13 to 3 and 14 to 4; the code 99, not otherwise
        // listed here, maps to 0.
        assertEquals(listOf(2, 2, 5, 3, 4, 0), listOf(1, 7, 8, 13, 14, 99).map { mapper.fromCode(it, null).code })
        assertEquals("Unknown reason", mapper.fromCode(1, null).description)
    }
}
