/*
 * Drives the zone banner adapter and the MAX banner adapter under Robolectric. After each load the
 * main looper is idled so posted callbacks reach the Recorder, and the loaded view is then set as
 * the activity content before clicking. The tests compare the whole recorded word sequence and the
 * ad object's unit id, and also cover failed loads and the zone adapter's bidder token.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.yandex.mobile.ads.mediation.Recorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinBannerAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()
    private val size = mapOf("width" to "320", "height" to "50")

    /**
     * Runs every task queued on the main looper, so callbacks posted there are recorded before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun attach() {
        // Puts the loaded banner on screen and idles again, so anything posted on attach has run
        // before the test clicks.
        activity.setContentView(recorder.view)
        idle()
    }

    @Test
    fun zoneBannerLoadsAttachesAndReportsClicks() {
        val adapter = AppLovinBannerAdapter()
        adapter.loadBanner(activity, recorder, emptyMap(), size + ("composite_id" to "key/zone"))
        idle()
        attach()
        recorder.view!!.performClick()
        assertEquals(listOf("loaded", "clicked", "left"), recorder.events)
        assertEquals("zone", adapter.getAdObject()!!.info.adUnitId)
    }

    @Test
    fun maxBannerLoadsAndReportsImpressionAndClicks() {
        val adapter = AppLovinMaxBannerAdapter()
        adapter.loadBanner(activity, recorder, mapOf("width" to 300, "height" to 250), mapOf("sdk_key" to "key", "ad_unit_id" to "unit"))
        idle()
        attach()
        (recorder.view as ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left"), recorder.events)
        assertEquals("unit", adapter.getAdObject()!!.info.adUnitId)
    }

    @Test
    fun failsWithoutZoneAdUnitOrSize() {
        AppLovinBannerAdapter().loadBanner(activity, recorder, emptyMap(), size)
        AppLovinMaxBannerAdapter().loadBanner(activity, recorder, emptyMap(), size + ("composite_id" to "key"))
        AppLovinBannerAdapter().loadBanner(activity, recorder, emptyMap(), mapOf("zone_id" to "zone"))
        // A missing zone, a composite "key" with no id part, and missing width and height each
        // fail with code 2. The failures are recorded without any idle, so they are reported
        // during the load call.
        assertEquals(List(3) { "failed 2 Invalid ad request parameters" }, recorder.events)
    }

    @Test
    fun zoneBannerTokenCarriesTheChosenSize() {
        val adapter = AppLovinBannerAdapter()
        adapter.loadBidderToken(activity, mapOf("zone_id" to "zone"), recorder)
        // The first call has no sdk key and fails. The second asks for 320x60, and its token
        // carries 320x50, so the size is rounded down to a supported one.
        adapter.loadBidderToken(activity, mapOf("zone_id" to "zone", "sdk_key" to "key", "width" to "320", "height" to "60"), recorder)
        idle()
        assertEquals(
            listOf("token failed Invalid ad request parameters", "token applovin-bid-token:key MediatedBannerSize(320x50)"),
            recorder.events
        )
    }
}
