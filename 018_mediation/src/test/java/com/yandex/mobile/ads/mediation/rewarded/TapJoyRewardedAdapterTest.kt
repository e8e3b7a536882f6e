/*
 * A Robolectric test that loads a Tapjoy rewarded ad, shows it, and expects loaded, shown,
 * rewarded and dismissed in that order on a proxy listener that logs method names.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TapJoyRewardedAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediatedRewardedAdapterListener::class.java)) { _, method, _ ->
        calls.add(method.name)
        null
    } as MediatedRewardedAdapterListener

    @Test
    fun rewardedLoadsShowsAndRewardsOnVideoComplete() {
        val adapter: MediatedRewardedAdapter = TapJoyRewardedAdapter()
        // composite_id "key/p2" supplies both the SDK key and the placement, while the local
        // extras carry the age flag.
        adapter.loadRewardedAd(activity, listener, mapOf("age_restricted_user" to true), mapOf("composite_id" to "key/p2"))
        ShadowLooper.idleMainLooper()
        adapter.showRewardedAd()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded", "onRewardedAdDismissed"), calls)
    }
}
