/*
 * Robolectric tests for the AppLovin banner adapter. They cover a sized load that reports loaded
 * and a click, failures for a missing zone id or a space that is too small, a bidder token from a
 * composite id, and the size converter's choice of the largest size that fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.os.Looper
import com.applovin.sdk.AppLovinAdSize
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinBannerAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()

    @Test
    fun loadsAttachesAndReportsClicks() {
        val adapter: MediatedBannerAdapter = AppLovinBannerAdapter()
        adapter.loadBanner(activity, recorder, emptyMap(), mapOf("sdk_key" to "key", "zone_id" to "zone", "width" to "320", "height" to "50"))
        // Drains the main looper so the load callback reaches the recorder before the view is
        // used.
        shadowOf(Looper.getMainLooper()).idle()
        activity.setContentView(recorder.view)
        // One click on the attached banner is expected to record both clicked and left.
        recorder.view!!.performClick()
        assertEquals(listOf("loaded", "clicked", "left"), recorder.events)
        adapter.onInvalidate()
    }

    @Test
    fun failsWithoutZoneOrFittingSize() {
        (AppLovinBannerAdapter() as MediatedBannerAdapter).loadBanner(activity, recorder, mapOf("width" to 320, "height" to 50), mapOf("sdk_key" to "key"))
        (AppLovinBannerAdapter() as MediatedBannerAdapter).loadBanner(activity, recorder, mapOf("width" to 100, "height" to 50), mapOf("zone_id" to "zone"))
        // Both loads fail during the call with code 2: the first lacks zone_id, and the second
        // offers a width of only 100.
        val invalid = "failed 2 Invalid ad request parameters"
        assertEquals(listOf(invalid, invalid), recorder.events)
    }

    @Test
    fun loadsToken() {
        AppLovinBannerAdapter().loadBidderToken(activity, mapOf("composite_id" to "key/zone"), recorder)
        assertTrue(recorder.awaitToken())
        // The expected token is "applovin-bid-token:" followed by the SDK key taken from the
        // composite id "key/zone".
        assertEquals("applovin-bid-token:key", recorder.token)
    }

    @Test
    fun picksTheLargestSizeThatFits() {
        val converter = AppLovinAdSizeConverter()
        assertEquals(AppLovinAdSize.LEADER, converter.convertToAppLovinAdSize(728, 90))
        assertEquals(AppLovinAdSize.MREC, converter.convertToAppLovinAdSize(320, 250))
        // 728x89 is one short of the leader's height of 90, so the 320x50 banner is the largest
        // size that fits; a width of 299 fits no size.
        assertEquals(AppLovinAdSize.BANNER, converter.convertToAppLovinAdSize(728, 89))
        assertNull(converter.convertToAppLovinAdSize(299, 250))
    }
}
