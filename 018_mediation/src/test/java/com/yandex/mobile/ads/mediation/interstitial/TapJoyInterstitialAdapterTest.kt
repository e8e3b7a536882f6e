/*
 * Robolectric tests of the Tapjoy interstitial adapter, its bidder token and the data parser. The
 * listeners are reflection proxies that log each method name and first argument into lists the
 * test asserts on.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.TapJoyMediationDataParser
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TapJoyInterstitialAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val arguments = mutableListOf<Any?>()

    /**
     * Each proxied call records its name and its first argument, or null when it has no arguments,
     * and returns null, which fits the void listener methods.
     */
    private inline fun <reified T> listener(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls.add(method.name)
        arguments.add(args?.firstOrNull())
        null
    } as T

    @Test
    fun interstitialConnectsLoadsAndShows() {
        val adapter: MediatedInterstitialAdapter = TapJoyInterstitialAdapter()
        adapter.loadInterstitial(activity, listener<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>(), emptyMap(),
            mapOf("sdk_key" to "key", "placement_name" to "p1"))
        // Runs the posted main-looper work so the load result arrives before show is called.
        ShadowLooper.idleMainLooper()
        adapter.showInterstitial()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls)
    }

    @Test
    fun tokenConnectsFirstAndNeedsBothIds() {
        // Only an SDK key and no placement, so the identifier check fails at once with the
        // invalid-request reason.
        TapJoyInterstitialAdapter().loadBidderToken(activity, mutableMapOf("sdk_key" to "key"), listener<MediatedBidderTokenLoadListener>())
        // composite_id "key/p1" splits into the SDK key and the placement, so this request
        // connects, and its token success is recorded second.
        TapJoyInterstitialAdapter().loadBidderToken(activity, mutableMapOf("composite_id" to "key/p1"), listener<MediatedBidderTokenLoadListener>())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onBidderTokenFailedToLoad", "onBidderTokenLoaded"), calls)
        assertEquals("Invalid token request parameters.", arguments[0])
    }

    @Test
    fun missingIdsAndNonActivityContextFailTheLoad() {
        val adapter: MediatedInterstitialAdapter = TapJoyInterstitialAdapter()
        // The missing placement gives the invalid-parameters error, and the Application context on
        // the next line gives the Activity-required error; both are asserted without idling the
        // looper.
        adapter.loadInterstitial(activity, listener(), emptyMap(), mapOf("sdk_key" to "key"))
        adapter.loadInterstitial(activity.application, listener(), emptyMap(), mapOf("sdk_key" to "key", "placement_name" to "p"))
        assertEquals(listOf("Invalid ad request parameters", "TapJoy SDK requires an Activity context to initialize"),
            arguments.map { (it as AdRequestError).description })
    }

    @Test
    fun parserReadsCompositeIdAndAuctionData() {
        val parser = TapJoyMediationDataParser(mapOf("user_consent" to true), mapOf("composite_id" to "k/p", "bidding_data" to "{\"a\":\"1\"}"))
        assertEquals(TapJoyMediationDataParser.TapJoyIdentifiers("k", "p"), parser.parseTapJoyIdentifiers())
        assertEquals(hashMapOf("a" to "1"), parser.parseAuctionData())
        // The blank key part " " becomes null, so " /p" yields no identifiers.
        assertNull(TapJoyMediationDataParser(emptyMap(), mapOf("composite_id" to " /p")).parseTapJoyIdentifiers())
        // Text that is not JSON makes parseAuctionData return null instead of throwing.
        assertNull(TapJoyMediationDataParser(emptyMap(), mapOf("bidding_data" to "x")).parseAuctionData())
    }
}
