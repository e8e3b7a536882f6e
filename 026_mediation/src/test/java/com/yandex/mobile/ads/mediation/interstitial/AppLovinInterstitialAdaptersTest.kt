/*
 * Runs the zone and MAX interstitial adapters through load and show under Robolectric, idling the
 * main looper after each step so posted callbacks reach the Recorder. Each test then checks the
 * recorded callback order. The file also covers the zone adapter's bidder token and the failures
 * for missing ids or a context that is not an activity.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.os.Looper
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinInterstitialAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * isLoaded is asserted between load and show, so a load that never completes fails here rather
     * than in the later event comparison.
     */
    private fun loadAndShow(adapter: MediatedInterstitialAdapter, serverExtras: Map<String, String>) {
        adapter.loadInterstitial(activity, recorder, emptyMap(), serverExtras)
        idle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        idle()
    }

    @Test
    fun zoneInterstitialLoadsAndShows() {
        loadAndShow(AppLovinInterstitialAdapter(), mapOf("zone_id" to "zone", "bidding_data" to """{"bid_id":"bid"}"""))
        assertEquals(listOf("loaded", "shown", "dismissed"), recorder.events)
    }

    @Test
    fun maxInterstitialLoadsAndShows() {
        loadAndShow(AppLovinMaxInterstitialAdapter(), mapOf("ad_unit_id" to "unit", "test_mode" to "true"))
        // Only the MAX adapter is expected to report an impression, and it comes between loaded
        // and shown.
        assertEquals(listOf("loaded", "impression", "shown", "dismissed"), recorder.events)
    }

    @Test
    fun zoneInterstitialTokenHasNoSize() {
        AppLovinInterstitialAdapter().loadBidderToken(activity, mapOf("composite_id" to "key/zone"), recorder)
        idle()
        // The key comes from the first part of the composite id, and an interstitial token carries
        // no banner size, which prints as null.
        assertEquals(listOf("token applovin-bid-token:key null"), recorder.events)
    }

    @Test
    fun failsWithoutIdsOrActivity() {
        AppLovinInterstitialAdapter().loadInterstitial(activity, recorder, emptyMap(), mapOf("sdk_key" to "key"))
        AppLovinMaxInterstitialAdapter().loadInterstitial(activity, recorder, emptyMap(), mapOf("zone_id" to "zone"))
        // The application context is not an activity, so this load fails with code 1 instead of
        // the code 2 used for bad ids.
        AppLovinMaxInterstitialAdapter().loadInterstitial(RuntimeEnvironment.getApplication(), recorder, emptyMap(), mapOf("ad_unit_id" to "unit"))
        val invalid = "failed 2 Invalid ad request parameters"
        assertEquals(listOf(invalid, invalid, "failed 1 Failed to get activity context"), recorder.events)
    }
}
