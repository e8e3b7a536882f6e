/*
 * Exercises the banner, interstitial, rewarded and native Bigo adapters under Robolectric, along
 * with banner size selection and the server extras parser. Each test loads through an adapter with
 * the shared Recorder, calls recorder.idle so posted callbacks land, and then compares the
 * recorded words. The ids map gives app_id and slot_id directly, while other tests use a
 * composite_id of the form app/slot.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.banner.BigoAdsBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.BigoAdsInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.BigoAdsNativeAdapter
import com.yandex.mobile.ads.mediation.rewarded.BigoAdsRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.MediaView

@RunWith(RobolectricTestRunner::class)
class BigoAdsAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()
    private val ids = mapOf("app_id" to "app", "slot_id" to "slot")

    @Test
    fun bannerLoadsAndReportsItsImpressionOnceAttached() {
        val adapter = BigoAdsBannerAdapter()
        adapter.loadBanner(activity, recorder, mapOf("width" to 320, "height" to 50), ids)
        recorder.idle()
        // The ad id is read right after load, before the banner is on screen.
        assertEquals("creative-slot", adapter.getAdObject()?.info?.adId)
        // The impression is expected only after the banner is set as content and the looper idles
        // again.
        activity.setContentView(recorder.view)
        recorder.idle()
        assertEquals(listOf("loaded", "impression"), recorder.events)
    }

    @Test
    fun interstitialLoadsShowsAndDismisses() {
        val adapter = BigoAdsInterstitialAdapter()
        adapter.loadInterstitial(activity, recorder, mapOf("user_consent" to true), ids)
        recorder.idle()
        adapter.showInterstitial(activity)
        recorder.idle()
        assertEquals(listOf("loaded", "shown", "impression", "dismissed"), recorder.events)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = BigoAdsRewardedAdapter()
        // The ids come only from composite_id here.
        adapter.loadRewardedAd(activity, recorder, emptyMap(), mapOf("composite_id" to "app/slot"))
        recorder.idle()
        assertTrue(adapter.isLoaded())
        adapter.showRewardedAd(activity)
        recorder.idle()
        assertEquals(listOf("loaded", "shown", "impression", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun nativeBindsItsViewsAndReportsOneLeftApplicationPerClick() {
        val adapter = BigoAdsNativeAdapter()
        adapter.loadAd(activity, recorder, emptyMap(), ids)
        recorder.idle()
        val ad = recorder.nativeAd!!
        assertEquals("Ad slot", ad.mediatedNativeAdAssets.title)
        assertEquals("bigoads", adapter.getAdapterInfo().networkName)
        val root = FrameLayout(activity)
        val cta = TextView(activity)
        val media = CustomizableMediaView(activity)
        root.addView(cta)
        root.addView(media)
        activity.setContentView(root)
        // Binding with a feedback view is expected to put the SDK media view inside the host media
        // view and to add an ad options view as the root's third child, after the call-to-action
        // and the media view.
        ad.bindNativeAd(MediatedNativeAdViewProvider.Builder(root).setCallToActionView(cta).setMediaView(media)
            .setFeedbackView(ImageView(activity)).build())
        recorder.idle()
        // One click on the call-to-action is expected to record exactly one clicked and one left.
        cta.performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left"), recorder.events)
        assertTrue(media.getChildAt(0) is MediaView)
        assertTrue(root.getChildAt(2) is AdOptionsView)
    }

    @Test
    fun tokensComeWithTheBannerSizeOnlyForBanners() {
        BigoAdsBannerAdapter().loadBidderToken(activity, ids + mapOf("width" to "320", "height" to "100"), recorder)
        recorder.idle()
        BigoAdsNativeAdapter().loadBidderToken(activity, ids, recorder)
        // With no width and height, the banner token request fails.
        BigoAdsBannerAdapter().loadBidderToken(activity, ids, recorder)
        // Only app_id, with no slot, fails with the token-specific message rather than the ad
        // request one.
        BigoAdsRewardedAdapter().loadBidderToken(activity, mapOf("app_id" to "app"), recorder)
        // Tokens are matched by pattern because only the prefix containing the app id is fixed.
        assertTrue(recorder.events[0], recorder.events[0].matches(Regex("token bigo-token-app.* MediatedBannerSize\\(320x100\\)")))
        assertTrue(recorder.events[1], recorder.events[1].matches(Regex("token bigo-token-app.* null")))
        assertEquals("token failed Invalid ad request parameters", recorder.events[2])
        assertEquals("token failed Invalid token request parameters", recorder.events[3])
    }

    @Test
    fun eachFormatRejectsAMissingSlot() {
        // The composite "app/" has an empty slot part, and there is no slot_id, so each format
        // must fail.
        val noSlot = mapOf("app_id" to "app", "composite_id" to "app/")
        BigoAdsBannerAdapter().loadBanner(activity, recorder, emptyMap(), noSlot + mapOf("width" to "320", "height" to "50"))
        BigoAdsInterstitialAdapter().loadInterstitial(activity, recorder, emptyMap(), noSlot)
        BigoAdsRewardedAdapter().loadRewardedAd(activity, recorder, emptyMap(), noSlot)
        BigoAdsNativeAdapter().loadAd(activity, recorder, emptyMap(), noSlot)
        // Each format words the failure differently: banner adds the size, interstitial calls the
        // identifiers inconsistent, and rewarded and native call them missing. In every case the
        // identifiers print as null.
        assertEquals(listOf(
            "failed 2 Invalid ad request parameters: identifiers - null, size - AdSize(320x50)",
            "failed 2 Invalid ad request parameters: inconsistent identifiers - null",
            "failed 2 Invalid ad request parameters: missing identifiers - null",
            "failed 2 Invalid ad request parameters: missing identifiers - null",
        ), recorder.events)
    }

    @Test
    fun bannerSizeIsTheLargestThatFitsWithTheServerPairFirst() {
        val configurator = BannerSizeConfigurator()
        // 310x260 as the first pair selects MEDIUM_RECTANGLE even though a second pair, 320x50, is
        // passed. With a null first height, the second pair 320x100 selects LARGE_BANNER.
        assertEquals(AdSize.MEDIUM_RECTANGLE, configurator.selectBannerSize(310, 260, 320, 50))
        assertEquals(AdSize.LARGE_BANNER, configurator.selectBannerSize(310, null, 320, 100))
        // 300x49 gives no size, and neither does a width of 2000 with height 90.
        assertEquals(null, configurator.selectBannerSize(300, 49))
        assertEquals(null, configurator.selectBannerSize(2000, 90))
    }

    @Test
    fun compositeIdNeedsExactlyTwoNonEmptyParts() {
        val factory = BigoDataParser.BigoDataParserFactory()
        // An empty app_id does not stop the composite id from supplying both parts.
        assertEquals(BigoAdsIdentifiers("a", "s"), factory.create(mapOf("app_id" to "", "composite_id" to "a/s")).identifiers)
        // A composite id with three slash-separated parts gives no identifiers at all.
        assertEquals(null, factory.create(mapOf("composite_id" to "a/s/x")).identifiers)
        assertEquals("b1", factory.create(mapOf("bidding_data" to """{"bid_id":"b1"}""")).bidId)
        // A bid_id holding the text "null" is read as no bid id.
        assertEquals(null, factory.create(mapOf("bidding_data" to """{"bid_id":"null"}""")).bidId)
    }
}
