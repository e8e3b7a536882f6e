/*
 * A Robolectric test that loads an AppLovin interstitial with only a zone id and shows it. It
 * checks the loaded, shown, dismissed order and that invalidation clears the loaded state.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.os.Looper
import com.yandex.mobile.ads.mediation.Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinInterstitialAdapterTest {

    @Test
    fun loadsAndShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = Recorder()
        val adapter: MediatedInterstitialAdapter = AppLovinInterstitialAdapter()
        // The server extras have no sdk_key; the zone id alone is enough for this load.
        adapter.loadInterstitial(activity, recorder, emptyMap<String, Any>(), mapOf("zone_id" to "zone"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "dismissed"), recorder.events)
        adapter.onInvalidate()
        // isLoaded turns false after onInvalidate.
        assertFalse(adapter.isLoaded())
    }
}
