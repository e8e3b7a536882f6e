/*
 * Robolectric tests that load and show AppLovin rewarded ads, once by zone and once by zone plus
 * bid data, each expecting loaded, shown, rewarded and dismissed.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.os.Looper
import com.yandex.mobile.ads.mediation.Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinRewardedAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()

    /**
     * The shared steps: load with consent in the local extras, drain the looper, check readiness,
     * show, drain again, then compare the events.
     */
    private fun loadAndShow(serverExtras: Map<String, String>) {
        val adapter: MediatedRewardedAdapter = AppLovinRewardedAdapter()
        adapter.loadRewardedAd(activity, recorder, mapOf("user_consent" to true), serverExtras)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.isLoaded())
        adapter.showRewardedAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), recorder.events)
    }

    @Test
    fun loadsByZoneAndRewards() = loadAndShow(mapOf("zone_id" to "zone"))

    /**
     * bidding_data with bid_id "bid-1" must lead to the same ready state and callback order as a
     * plain zone load.
     */
    @Test
    fun adLoadedByBidTokenBecomesReadyAndRewards() =
        loadAndShow(mapOf("zone_id" to "zone", "bidding_data" to """{"bid_id":"bid-1"}"""))
}
