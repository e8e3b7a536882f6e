/*
 * Robolectric tests drive the TapJoy interstitial and rewarded adapters through load, show,
 * bidder-token and initialize calls, and check which listener events fire and in what order. Each
 * listener is a dynamic proxy that appends the called method's name and its first argument to two
 * shared lists, so the assertions compare event order and inspect payloads such as error objects.
 * Loads finish on a background dispatcher while the SDK replies on the main looper, so the tests
 * call await, which pumps the looper until enough events arrive or five seconds pass.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.app.Activity
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.tapjoy.Tapjoy
import com.yandex.mobile.ads.mediation.interstitial.TapJoyInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.TapJoyRewardedAdapter
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TapJoyAdaptersTest {
    /**
     * A created, started and resumed activity serves as the context for every adapter call.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Synchronized because the proxy can be invoked from the IO dispatcher while the test thread
     * reads the size in await.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private val arguments = Collections.synchronizedList(mutableListOf<Any?>())

    /**
     * Returning null suits listener methods that return nothing; args is null for methods without
     * parameters, so null is recorded for them.
     */
    private inline fun <reified T> listener(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls.add(method.name)
        arguments.add(args?.firstOrNull())
        null
    } as T

    /** Loads run on Dispatchers.IO and the SDK answers on the main looper: run both until [count] calls came. */
    private fun await(count: Int) {
        // After the deadline the loop ends without failing, and the next assertion then shows
        // which events did arrive.
        val end = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    @Test
    fun interstitialConnectsLoadsAndShows() {
        val adapter = TapJoyInterstitialAdapter()
        adapter.loadInterstitial(activity, listener<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>(), emptyMap(),
            mapOf("sdk_key" to "key", "placement_name" to "p1"))
        // The load must have called back before show is called, so show works on a loaded ad.
        await(1)
        adapter.showInterstitial(activity)
        // The count is cumulative: the loaded, shown and dismissed events make 3.
        await(3)
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls)
        assertEquals("p1", adapter.getAdObject()?.info?.adUnitId)
    }

    @Test
    fun rewardedFromCompositeIdLoadsShowsAndRewards() {
        val adapter = TapJoyRewardedAdapter()
        // The composite id "key/p2" is split at the slash into the sdk key "key" and the placement
        // "p2".
        adapter.loadRewardedAd(activity, listener<MediatedRewardedAdapterListener>(), mapOf("user_consent" to true), mapOf("composite_id" to "key/p2"))
        await(1)
        adapter.showRewardedAd(activity)
        // Four events are expected: loaded, shown, rewarded and dismissed.
        await(4)
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded", "onRewardedAdDismissed"), calls)
    }

    @Test
    fun tokenAndInitializerConnectFirst() {
        val ids = mapOf("sdk_key" to "key", "placement_name" to "p1")
        TapJoyRewardedAdapter().loadBidderToken(activity, ids, listener<MediatedBidderTokenLoadListener>())
        await(1)
        // initialize runs off the main thread, and the test waits by pumping the main looper,
        // because the SDK answers there.
        val init = CoroutineScope(Dispatchers.IO).async { TapJoyInterstitialAdapter().initialize(activity, ids) }
        while (!init.isCompleted) ShadowLooper.idleMainLooper()
        // Only the token callback appears, because initialize reports through its return value and
        // not through a listener.
        assertEquals(listOf("onBidderTokenLoaded"), calls)
        assertEquals(MediatedAdapterInitializationResult.Success, init.getCompleted())
    }

    @Test
    fun missingPlacementIsAnInvalidRequest() {
        TapJoyInterstitialAdapter().loadInterstitial(activity, listener(), emptyMap(), mapOf("sdk_key" to "key"))
        TapJoyRewardedAdapter().loadRewardedAd(activity, listener(), emptyMap(), mapOf("composite_id" to "key/ "))
        TapJoyRewardedAdapter().loadBidderToken(activity, mapOf("sdk_key" to "key"), listener<MediatedBidderTokenLoadListener>())
        // No await comes before these checks, so each failure must be reported synchronously. Code
        // 2 marks an invalid request, and the blank placement after the slash in "key/ " counts as
        // missing.
        assertEquals(listOf(2, 2), arguments.take(2).map { (it as MediatedAdRequestError).code })
        assertEquals("Invalid token request parameters.", arguments[2])
    }

    @Test
    fun compositeIdIsReadOnlyWithoutPlacementNameAndNoContentIsNoFill() {
        // A third segment is ignored: "k/p/x" gives the key "k" and the placement "p".
        assertEquals(TapJoyIdentifiers("k", "p"), TapJoyRequestParams(emptyMap(), mapOf("composite_id" to "k/p/x")).toIdentifiers())
        // When placement_name is present the composite id is not consulted, and without an sdk_key
        // the result is null.
        assertNull(TapJoyRequestParams(emptyMap(), mapOf("placement_name" to "p", "composite_id" to "k/q")).toIdentifiers())
        val placementListener = TapjoyInterstitialPlacementListener(TapjoyInterstitialContext(listener(), TapjoyErrorMessages()))
        // The test expects a success report for this placement to yield code 4, which is no fill.
        placementListener.onRequestSuccess(Tapjoy.getPlacement("p", placementListener))
        assertEquals(4, (arguments[0] as MediatedAdRequestError).code)
    }
}
