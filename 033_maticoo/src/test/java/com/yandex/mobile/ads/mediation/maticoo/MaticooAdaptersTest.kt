/*
 * Runs every adapter format end to end under Robolectric with a real Activity. It records host
 * callbacks in one Recorder and compares the resulting event list. Work the adapters post to the
 * main looper runs only when idle() drains it, so each test idles after a load, a show or an
 * attach before it asserts. Other tests cover bidder tokens, initialization results and load
 * failures for missing ids or a non-Activity context.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.mediation.banner.MaticooBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.MaticooInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.MaticooNativeAdapter
import com.yandex.mobile.ads.mediation.rewarded.MaticooRewardedAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaticooAdaptersTest {

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh, fully set-up
     * Activity and an empty recorder.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()

    /**
     * Runs the tasks queued on the main looper so far; without it, posted callbacks would not have
     * arrived by the time the asserts run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Server extras with separate keys; for example, ids("banner") gives app_key app and
     * placement_id banner.
     */
    private fun ids(placementId: String) = mapOf("app_key" to "app", "placement_id" to placementId)

    @Test
    fun bannerLoadsAndReportsImpressionAndClicks() {
        val adapter = MaticooBannerAdapter()
        adapter.loadBanner(activity, recorder, mapOf("user_consent" to true), ids("banner"))
        idle()
        // The banner view is attached to the window and the looper drained before the click is
        // performed.
        activity.setContentView(recorder.view)
        idle()
        recorder.view!!.performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left"), recorder.events)
        adapter.onInvalidate()
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = MaticooInterstitialAdapter()
        // Adds bidding data whose bid_id is b; only the load, show and dismiss events are
        // asserted.
        adapter.loadInterstitial(activity, recorder, emptyMap(), ids("interstitial") + ("bidding_data" to """{"bid_id":"b"}"""))
        idle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        idle()
        assertEquals(listOf("loaded", "shown", "dismissed"), recorder.events)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = MaticooRewardedAdapter()
        // Only a composite_id of the form app/placement is given, which the request params split
        // at the slash into app key and placement.
        adapter.loadRewardedAd(activity, recorder, emptyMap(), mapOf("composite_id" to "app/rewarded"))
        idle()
        assertTrue(adapter.isLoaded())
        adapter.showRewardedAd(activity)
        idle()
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun nativeLoadsBindsAndReportsClicks() {
        val adapter = MaticooNativeAdapter()
        adapter.loadAd(activity, recorder, emptyMap(), ids("native") + ("ad_sound_enabled" to "true"))
        idle()
        val assets = recorder.nativeAd!!.mediatedNativeAdAssets
        assertEquals("Headline native" to "Ad", assets.title to assets.sponsored)
        // getAdObject reports the placement id, native, as its ad unit id.
        assertEquals("native", adapter.getAdObject()!!.info.adUnitId)
        val media = CustomizableMediaView(activity)
        val callToAction = TextView(activity)
        val root = FrameLayout(activity).apply { addView(media); addView(callToAction) }
        // The provider names the media and call-to-action views inside root, and the click later
        // goes to the call-to-action view.
        val provider = MediatedNativeAdViewProvider.Builder(root).setMediaView(media).setCallToActionView(callToAction).build()
        recorder.nativeAd!!.bindNativeAd(provider)
        idle()
        callToAction.performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left"), recorder.events)
        recorder.nativeAd!!.unbindNativeAd(provider)
        // After unbinding, the media view must hold no child views.
        assertEquals(0, media.childCount)
    }

    @Test
    fun tokenNeedsAPlacement() {
        MaticooInterstitialAdapter().loadBidderToken(activity, ids("interstitial"), recorder)
        // This extras map has no placement, so the rewarded token request must fail with the
        // empty-placement message.
        MaticooRewardedAdapter().loadBidderToken(activity, mapOf("app_key" to "app"), recorder)
        // Recorder keeps a token only up to its last colon, so the success entry reads
        // maticoo-token:interstitial.
        assertEquals(
            listOf("token maticoo-token:interstitial", "token failed Failed to load bidder token, empty placement id received"),
            recorder.events
        )
    }

    private fun initialize(context: android.content.Context, extras: Map<String, String>): MediatedAdapterInitializationResult {
        // Unconfined starts the suspend initialize at once on this thread, and idle() runs what it
        // posted, so the Deferred has finished before getCompleted, which throws if it has not.
        val result = CoroutineScope(Dispatchers.Unconfined).async { MaticooBannerAdapter().initialize(context, extras) }
        idle()
        return result.getCompleted()
    }

    @Test
    fun initializerNeedsAnActivityAndIds() {
        // Full ids succeed; a missing placement fails with code 2; the application context fails
        // with code 2 because it is not an Activity.
        assertEquals(MediatedAdapterInitializationResult.Success, initialize(activity, ids("banner")))
        assertEquals(MediatedAdapterInitializationResult.Failure(2, "Maticoo identifiers are null"), initialize(activity, mapOf("app_key" to "app")))
        assertEquals(MediatedAdapterInitializationResult.Failure(2, "Context is not Activity"), initialize(RuntimeEnvironment.getApplication(), ids("banner")))
    }

    @Test
    fun loadsFailWithoutPlacementOrActivity() {
        // The first three loads lack a placement, while native has ids but gets the application
        // context instead of an Activity.
        MaticooBannerAdapter().loadBanner(activity, recorder, emptyMap(), mapOf("app_key" to "app"))
        MaticooInterstitialAdapter().loadInterstitial(activity, recorder, emptyMap(), mapOf("composite_id" to "app"))
        MaticooRewardedAdapter().loadRewardedAd(activity, recorder, emptyMap(), mapOf("app_key" to "app"))
        MaticooNativeAdapter().loadAd(RuntimeEnvironment.getApplication(), recorder, emptyMap(), ids("native"))
        val missing = "failed 2 Zmaticoo SDK requires appKey/instanceId parameter to initialize"
        // Failures are expected in call order, with the shared missing-id text three times and
        // then the Activity message.
        assertEquals(listOf(missing, missing, missing, "failed 2 Zmaticoo SDK requires an Activity context to initialize"), recorder.events)
    }
}
