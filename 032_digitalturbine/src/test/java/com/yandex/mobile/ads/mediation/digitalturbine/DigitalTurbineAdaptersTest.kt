/*
 * Checks the Digital Turbine banner, interstitial and rewarded adapters end to end under
 * Robolectric, including bidder token loading and the rejection of requests without a slot id. SDK
 * work may finish off the main thread, so each test polls with Recorder.settle until the expected
 * callback count appears. A final test checks how each SDK init status becomes an init callback,
 * and that a null bid id is parsed as absent.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.banner.DigitalTurbineBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.DigitalTurbineInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.DigitalTurbineRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DigitalTurbineAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()
    /**
     * Explicit app and slot ids, used by the tests that need a plain, non-bidding request.
     */
    private val ids = mapOf("app_id" to "a1", "slot_id" to "s1")

    @Test
    fun bannerLoadsAndCountsAnImpressionOnceAttached() {
        DigitalTurbineBannerAdapter().loadBanner(activity, recorder.listener<MediatedBannerAdapterListener>(), emptyMap(), ids)
        recorder.settle()
        // The banner load yields exactly one callback, onAdLoaded, whose first argument is the
        // view.
        assertTrue(recorder.events.single().startsWith("onAdLoaded"))
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(recorder.arguments.single() as View)
        // The impression comes only after attachment, so this waits for a second event.
        recorder.settle { recorder.events.size == 2 }
        assertEquals("onAdImpression", recorder.events.last())
    }

    @Test
    fun interstitialEventsReachTheListenerTheAdapterSet() {
        val adapter = DigitalTurbineInterstitialAdapter()
        adapter.loadInterstitial(activity, recorder.listener<MediatedInterstitialAdapterListener>(), emptyMap(), ids)
        recorder.settle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        // Showing adds shown and dismissed after loaded, so this waits until there are three
        // events.
        recorder.settle { recorder.events.size == 3 }
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), recorder.events)
    }

    @Test
    fun rewardedLoadsFromItsBidAndRewards() {
        val adapter = DigitalTurbineRewardedAdapter()
        // The ids come from composite_id "a1/s1", and bidding_data carries the bid id that the
        // load uses.
        adapter.loadRewardedAd(activity, recorder.listener<MediatedRewardedAdapterListener>(), emptyMap(),
            mapOf("composite_id" to "a1/s1", "bidding_data" to """{"bid_id":"markup"}"""))
        recorder.settle()
        adapter.showRewardedAd(activity)
        recorder.settle { recorder.events.size == 4 }
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed"), recorder.events)
    }

    @Test
    fun tokenNeedsAnAppIdAndComesAfterInit() {
        // Without app_id, the token load fails with the message "app_id is missing".
        DigitalTurbineRewardedAdapter().loadBidderToken(activity, emptyMap(), recorder.listener<MediatedBidderTokenLoadListener>())
        DigitalTurbineInterstitialAdapter().loadBidderToken(activity, mapOf("app_id" to "a1"), recorder.listener<MediatedBidderTokenLoadListener>())
        recorder.settle { recorder.events.size == 2 }
        // All arguments are joined with colons, so "dt-token-a1:null" means the token plus a null
        // second argument.
        assertEquals(listOf("onBidderTokenFailedToLoad:app_id is missing", "onBidderTokenLoaded:dt-token-a1:null"), recorder.events)
    }

    @Test
    fun everyFormatRejectsAMissingSlotIdBeforeTheSdk() {
        // The slot part of the composite id is blank, so it counts as missing even though app_id
        // is set.
        val noSlot = mapOf("app_id" to "a1", "composite_id" to "a1/ ")
        DigitalTurbineBannerAdapter().loadBanner(activity, recorder.listener<MediatedBannerAdapterListener>(), emptyMap(), noSlot)
        DigitalTurbineInterstitialAdapter().loadInterstitial(activity, recorder.listener<MediatedInterstitialAdapterListener>(), emptyMap(), noSlot)
        DigitalTurbineRewardedAdapter().loadRewardedAd(activity, recorder.listener<MediatedRewardedAdapterListener>(), emptyMap(), noSlot)
        // Each of the three adapters reports one error argument, and all of them carry code 2 and
        // the same description.
        assertEquals(
            List(3) { "MediatedAdRequestError(code=2, description=Digital Turbine SDK requires a valid app_id and slot_id)" },
            recorder.arguments.map { it.toString() },
        )
    }

    @Test
    fun initStatusesAndBidDataMapAsTheAdaptersExpect() {
        val messages = mutableListOf<String>()
        val callback = object : SdkInitCallback {
            override fun onInitialized() { messages.add("ok") }
            override fun onInitFailed(message: String) { messages.add(message) }
        }
        // Statuses are fed in declaration order, so the expected list follows the enum's order,
        // and a null status is added last.
        FyberInitStatus.values().forEach { DtAdSdk.handleInitStatus(callback, it) }
        DtAdSdk.handleInitStatus(callback, null)
        assertEquals(listOf("ok", "Invalid app ID", "No kits detected", "DT init failed", "Unknown status: null"), messages)
        // A JSON null bid_id parses to null rather than to a string.
        assertNull(DtRequestParams(emptyMap(), mapOf("bidding_data" to """{"bid_id":null}""")).parseBiddingId())
    }
}
