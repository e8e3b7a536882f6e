/*
 * Loads and shows each AppLovin rewarded adapter under Robolectric with user consent set to false,
 * idling the main looper after load and after show. Each test then compares the callbacks the
 * Recorder saw, in order.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.os.Looper
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.yandex.mobile.ads.mediation.Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinRewardedAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()

    private fun loadAndShow(adapter: MediatedRewardedAdapter, serverExtras: Map<String, String>) {
        adapter.loadRewardedAd(activity, recorder, mapOf("user_consent" to false), serverExtras)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.isLoaded())
        adapter.showRewardedAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun zoneRewardedLoadsAndRewards() {
        loadAndShow(AppLovinRewardedAdapter(), mapOf("zone_id" to "zone"))
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun zoneRewardedLoadedByBidTokenBecomesReadyAndRewards() {
        // With bidding data the zone adapter loads by bid, yet the expected callbacks are the same
        // as for a plain zone load.
        loadAndShow(AppLovinRewardedAdapter(), mapOf("zone_id" to "zone", "bidding_data" to """{"bid_id":"bid"}"""))
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun maxRewardedLoadsAndRewards() {
        loadAndShow(AppLovinMaxRewardedAdapter(), mapOf("composite_id" to "key/unit"))
        // Here the composite id supplies both the key and the unit. The MAX rewarded impression is
        // expected after shown, whereas for the MAX interstitial it comes before shown.
        assertEquals(listOf("loaded", "shown", "impression", "rewarded", "dismissed"), recorder.events)
    }
}
