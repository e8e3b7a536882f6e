/*
 * Tests the InMobi banner, interstitial and rewarded adapters, plus bidder tokens, initialization,
 * extras parsing and error mapping, under Robolectric. A local proxy listener appends method names
 * and first arguments to synchronized lists, since callbacks may come from IO threads while the
 * test thread reads them. The await helper idles the main looper until enough calls have arrived.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.app.Activity
import android.view.View
import com.inmobi.ads.InMobiAdRequestStatus
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.banner.InMobiBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.InMobiInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.InMobiRewardedAdapter
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InMobiAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private val arguments = Collections.synchronizedList(mutableListOf<Any?>())

    private inline fun <reified T> listener(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls.add(method.name)
        arguments.add(args?.firstOrNull())
        null
    } as T

    /** The SDK work runs on Dispatchers.IO and answers on the main looper: run both until [count] calls came. */
    private fun await(count: Int) {
        // Gives up after five seconds without failing, leaving the following assert to report the
        // shortfall.
        val end = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // One last idle delivers anything posted just as the count was reached.
        ShadowLooper.idleMainLooper()
    }

    private val ids = mapOf("account_id" to "acc", "placement_id" to "123")

    @Test
    fun bannerLoadsAndCountsTheImpressionWhenAttached() {
        // Width and height are server strings, and the listener type is inferred from loadBanner.
        InMobiBannerAdapter().loadBanner(activity, listener(), emptyMap(), ids + mapOf("width" to "320", "height" to "50"))
        await(1)
        activity.setContentView(arguments[0] as View)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdLoaded", "onAdImpression"), calls)
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = InMobiInterstitialAdapter()
        adapter.loadInterstitial(activity, listener<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>(), emptyMap(), ids)
        await(1)
        adapter.showInterstitial(activity)
        await(4)
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"), calls)
    }

    @Test
    fun rewardedLoadsShowsAndRewardsFromCompositeId() {
        val adapter = InMobiRewardedAdapter()
        // The composite id "acc/123" supplies account and placement, and consent comes as a
        // Boolean local extra.
        adapter.loadRewardedAd(activity, listener<MediatedRewardedAdapterListener>(), mapOf("user_consent" to true), mapOf("composite_id" to "acc/123"))
        await(1)
        adapter.showRewardedAd(activity)
        await(5)
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded", "onRewardedAdDismissed"), calls)
        // The fourth recorded argument is the MediatedReward passed to onRewarded.
        assertEquals("reward", (arguments[3] as MediatedReward).type)
    }

    @Test
    fun tokensAndInitializerUseTheAccountId() {
        // The banner token request carries ids but no size and is expected to fail, while the
        // rewarded one below yields a token built from the account id.
        InMobiBannerAdapter().loadBidderToken(activity, ids, listener<MediatedBidderTokenLoadListener>())
        InMobiRewardedAdapter().loadBidderToken(activity, ids, listener<MediatedBidderTokenLoadListener>())
        await(2)
        // Runs the suspend initialize on the IO dispatcher and idles the main looper until it
        // completes, so any main-thread work it waits on can run.
        val init = CoroutineScope(Dispatchers.IO).async { InMobiInterstitialAdapter().initialize(activity, ids) }
        while (!init.isCompleted) ShadowLooper.idleMainLooper()
        assertEquals(listOf("onBidderTokenFailedToLoad", "onBidderTokenLoaded"), calls)
        assertEquals(listOf("Invalid ad request parameters", "token-acc"), arguments)
        assertEquals(MediatedAdapterInitializationResult.Success, init.getCompleted())
    }

    @Test
    fun missingPlacementIsAnInvalidRequestForEveryFormat() {
        // Account id and size are present, but the placement id is not.
        val account = mapOf("account_id" to "acc", "width" to "320", "height" to "50")
        InMobiInterstitialAdapter().loadInterstitial(activity, listener(), emptyMap(), account)
        InMobiRewardedAdapter().loadRewardedAd(activity, listener(), emptyMap(), account)
        InMobiBannerAdapter().loadBanner(activity, listener(), emptyMap(), account)
        await(3)
        val errors = arguments.map { it as MediatedAdRequestError }
        assertEquals(listOf(2, 2, 2), errors.map { it.code })
        assertEquals("Invalid ad request parameters", errors[0].description)
        // The third error also ends with Kotlin's default null-check message after the colon,
        // while the first has the plain description.
        assertEquals("Invalid ad request parameters: Required value was null.", errors[2].description)
    }

    @Test
    fun extrasAndErrorsAreMapped() {
        // Traced through ExtrasParser: "acc/42/x" gives account acc and placement 42, ignoring x.
        // The server width "w" is not an int, so the local 300 is used, and the server height 250
        // wins. The String age "25" becomes 25, and bid_id "b" comes back as bytes.
        val params = ExtrasParser().parse(mapOf("width" to 300, "age" to "25"),
            mapOf("composite_id" to "acc/42/x", "bidding_data" to "{\"bid_id\":\"b\"}", "height" to "250", "width" to "w"))
        assertEquals(listOf("acc", 42L, 300, 250, 25, "b"), listOf(params.accountId, params.placementId, params.width, params.height, params.age, params.bidId?.let { String(it) }))
        // Status codes are passed by ordinal: NO_FILL maps to 4 and REQUEST_TIMED_OUT to 3, while
        // a thrown exception maps to 0.
        assertEquals(4, ErrorMapper.mapError(InMobiAdRequestStatus.StatusCode.NO_FILL.ordinal, null).code)
        assertEquals(3, ErrorMapper.mapError(InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT.ordinal, "t").code)
        assertEquals(0, ErrorMapper().mapError(IllegalStateException()).code)
    }
}
