/*
 * Robolectric tests that run each Pangle adapter format through load, then show or bind, with one
 * Recorder as the host listener. Between steps they pump the looper with settle and then compare
 * the recorded word lists. Where no settle follows a call, the assertion requires the reply to
 * have arrived during that call. The other tests call helpers directly: error code mapping, banner
 * size choice, text truncation and the suspend initializer.
 */
package com.yandex.mobile.ads.mediation.pangle

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.appopenad.PangleAppOpenAdapter
import com.yandex.mobile.ads.mediation.banner.PangleBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.PangleInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.PangleNativeAdapter
import com.yandex.mobile.ads.mediation.rewarded.PangleRewardedAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PangleAdaptersTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own resumed activity
     * and an empty recorder.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()
    /**
     * Server extras with both ids. The failure tests drop placement_id from these to make requests
     * invalid.
     */
    private val ids = mapOf("app_id" to "app", "placement_id" to "placement")

    @Test
    fun interstitialLoadsShowsAndDismisses() {
        val adapter = PangleInterstitialAdapter()
        adapter.loadInterstitial(activity, recorder, emptyMap<String, Any>(), ids)
        recorder.settle()
        // The loaded ad's unit id must equal the placement_id extra "placement", which shows the
        // extra reaches the request.
        assertEquals("placement", adapter.getAdObject()?.info?.adUnitId)
        adapter.showInterstitial(activity)
        // Waits for three entries, not just one, because showing produces shown and then
        // dismissed.
        recorder.settle { recorder.events.size == 3 }
        assertEquals(listOf("loaded", "shown", "dismissed"), recorder.events)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = PangleRewardedAdapter()
        // The local extras set the age-restricted flag, and the expected event flow stays the same
        // with it.
        adapter.loadRewardedAd(activity, recorder, mapOf("age_restricted_user" to true), ids)
        recorder.settle()
        adapter.showRewardedAd(activity)
        recorder.settle { recorder.events.size == 4 }
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun bannerLoadsAndReportsItsImpressionOnceAttached() {
        val adapter = PangleBannerAdapter()
        // Width and height arrive as strings in the server extras, here 320 by 100.
        adapter.loadBanner(activity, recorder, emptyMap<String, Any>(), ids + mapOf("width" to "320", "height" to "100"))
        recorder.settle()
        // The view kept by the load callback becomes the activity content. Only after this does
        // the test wait for the impression.
        activity.setContentView(recorder.view)
        recorder.settle { recorder.events.size == 2 }
        assertEquals(listOf("loaded", "impression"), recorder.events)
        // Invalidating must drop the loaded ad, so getAdObject returns null afterwards.
        adapter.onInvalidate()
        assertEquals(null, adapter.getAdObject())
    }

    @Test
    fun appOpenLoadsAndShows() {
        val adapter = PangleAppOpenAdapter()
        // App open takes one composite_id, the app id and placement joined by a slash, instead of
        // two separate extras.
        adapter.loadAppOpenAd(activity, recorder, emptyMap<String, Any>(), mapOf("composite_id" to "app/placement"))
        recorder.settle()
        adapter.showAppOpenAd(activity)
        recorder.settle { recorder.events.size == 4 }
        // For app open the impression is expected before shown.
        assertEquals(listOf("loaded", "impression", "shown", "dismissed"), recorder.events)
    }

    @Test
    fun nativeLoadsItsAssetsAndReportsImpressionAndClick() {
        PangleNativeAdapter().loadAd(activity, recorder, mapOf("user_consent" to true, "age" to "30"), ids)
        recorder.settle()
        // Fails the test at once if neither native load callback stored an ad.
        val ad = recorder.nativeAd!!
        assertEquals("Ad placement", ad.mediatedNativeAdAssets.title)
        val root = FrameLayout(activity)
        val cta = TextView(activity)
        val media = CustomizableMediaView(activity)
        // The call-to-action and media views sit inside one root that becomes content, so they are
        // attached before binding.
        root.addView(cta)
        root.addView(media)
        activity.setContentView(root)
        ad.bindNativeAd(MediatedNativeAdViewProvider.Builder(root).setCallToActionView(cta).setMediaView(media).build())
        // Two entries are loaded and impression. The click below is asserted with no settle, so
        // clicked and left must be recorded during performClick.
        recorder.settle { recorder.events.size == 2 }
        cta.performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left"), recorder.events)
        // Binding must add exactly one child view to the media view.
        assertEquals(1, media.childCount)
    }

    @Test
    fun fullScreenTokensComeWithoutASizeAndBannerTokensWithTheNearestOne() {
        PangleInterstitialAdapter().loadBidderToken(activity, ids, recorder)
        recorder.settle()
        PangleBannerAdapter().loadBidderToken(activity, ids + mapOf("width" to "400", "height" to "300"), recorder)
        recorder.settle { recorder.events.size == 2 }
        // No width or height means an invalid request. No settle follows, so this failure must
        // arrive synchronously to be events[2].
        PangleBannerAdapter().loadBidderToken(activity, ids, recorder)
        assertTrue(recorder.events[0], recorder.events[0].matches(Regex("token pag-token-app.* null")))
        assertTrue(recorder.events[1], recorder.events[1].endsWith("MediatedBannerSize(300x250)"))
        assertEquals("token failed Invalid ad request parameters", recorder.events[2])
    }

    @Test
    fun initializerSucceedsWithIdsAndFailsWithout() {
        assertEquals(MediatedAdapterInitializationResult.Success, initialize(PangleRewardedAdapter(), ids))
        // Without placement_id the initializer fails with code 2.
        assertEquals(MediatedAdapterInitializationResult.Failure(2, "Pangle identifiers are null"),
            initialize(PangleInterstitialAdapter(), mapOf("app_id" to "app")))
    }

    @Test
    fun eachFormatRejectsAMissingPlacement() {
        val noPlacement = mapOf("app_id" to "app")
        PangleInterstitialAdapter().loadInterstitial(activity, recorder, emptyMap<String, Any>(), noPlacement)
        PangleRewardedAdapter().loadRewardedAd(activity, recorder, emptyMap<String, Any>(), noPlacement)
        PangleBannerAdapter().loadBanner(activity, recorder, emptyMap<String, Any>(), ids)
        // The placement part of the composite id is a blank space, and it is rejected like a
        // missing one.
        PangleAppOpenAdapter().loadAppOpenAd(activity, recorder, emptyMap<String, Any>(), mapOf("composite_id" to "app/ "))
        PangleNativeAdapter().loadAd(activity, recorder, emptyMap<String, Any>(), noPlacement)
        // No settle is called, so all five failures arrive during the load calls and in call
        // order. The banner fails because it has ids but no size.
        assertEquals(List(5) { "failed 2 Invalid ad request parameters" }, recorder.events)
    }

    @Test
    fun appOpenReportsANullAdAsAFailure() {
        val holder = PangleAppOpenHolder()
        holder.listener = AppOpenParams(PangleErrorMapper(), recorder)
        // A load callback handed a null ad reports a failure with code 2, not a load.
        PangleAppOpenLoadCallback(holder).onAdLoaded(null)
        assertEquals(listOf("failed 2 Failed to load ad"), recorder.events)
    }

    @Test
    fun sdkErrorCodesMapToHostCodes() {
        // Worked mapping: 20001 gives 4, 50001 and -2 give 3, -1 and 105 give 1, 40010 gives 2,
        // and 7 gives 0.
        val codes = listOf(20001, 50001, -2, -1, 105, 40010, 7).map { PangleErrorMapper.mapError(it, "m").code }
        assertEquals(listOf(4, 3, 3, 1, 1, 2, 0), codes)
        // The description is "Pangle error code: <code>. <message>".
        assertEquals("Pangle error code: 40010. m", PangleErrorMapper.mapError(40010, "m").description)
    }

    @Test
    fun bannerSizeIsTheLargestThatFits() {
        val resolver = BannerSizeResolver()
        // 800 by 100 fits the 728-wide size.
        assertEquals(728, resolver.findClosestBannerSize(800, 100)!!.width)
        // A 300x250 size needs height 250, so at height 249 the 320-wide size is chosen.
        assertEquals(320, resolver.findClosestBannerSize(320, 249)!!.width)
        // Height 49 fits no size, which gives null.
        assertEquals(null, resolver.findClosestBannerSize(300, 49))
    }

    @Test
    fun nativeTextsAreCutWithAnEllipsis() {
        // Keeps the first 5 characters and appends one ellipsis character, so the result is 6
        // characters long.
        assertEquals("Hello\u2026", TextTruncator.truncate(5, "Hello world"))
        // Text no longer than the limit comes back unchanged.
        assertEquals("Hi", TextTruncator.truncate(5, "Hi"))
    }

    private fun initialize(adapter: com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer, extras: Map<String, String>): Any? {
        var result: Any? = null
        // Starts the suspend initializer with an empty context. The continuation stores the
        // result, or getOrThrow rethrows a failure.
        suspend { adapter.initialize(activity, extras) }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })
        // If initialization does not finish within settle's limit, the method returns null.
        recorder.settle { result != null }
        return result
    }
}
