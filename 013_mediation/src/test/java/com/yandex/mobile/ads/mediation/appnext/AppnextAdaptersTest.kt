/*
 * Robolectric tests run the Appnext banner, interstitial, rewarded and native adapters end to end
 * and check the listener events they fire. They also check the helpers that map errors, banner
 * sizes and counts. Listeners are dynamic proxies that record each method name and its first
 * argument in plain lists. Idling the main looper after each adapter call lets the posted
 * callbacks run before the assertions, so no polling is needed.
 */
package com.yandex.mobile.ads.mediation.appnext

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.appnext.banners.BannerSize
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.mediation.banner.AppNextBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.AppNextInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.AppNextNativeAdapter
import com.yandex.mobile.ads.mediation.rewarded.AppNextRewardedAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppnextAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Plain lists are enough because callbacks only run while the test idles the main looper on
     * its own thread.
     */
    private val calls = mutableListOf<String>()
    private val arguments = mutableListOf<Any?>()

    private inline fun <reified T> listener(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls.add(method.name)
        arguments.add(args?.firstOrNull())
        null
    } as T

    @Test
    fun bannerLoadsAndCountsTheImpressionWhenAttached() {
        // Width and height arrive as strings in the server extras.
        AppNextBannerAdapter().loadBanner(activity, listener<MediatedBannerAdapter.MediatedBannerAdapterListener>(), emptyMap(),
            mapOf("placement_id" to "pb", "width" to "320", "height" to "50"))
        ShadowLooper.idleMainLooper()
        // The first recorded argument is the banner view from onAdLoaded. Attaching it to the
        // window is what lets the impression fire on the next idle.
        activity.setContentView(arguments[0] as View)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdLoaded", "onAdImpression"), calls)
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = AppNextInterstitialAdapter()
        adapter.loadInterstitial(activity, listener<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>(), emptyMap(), mapOf("placement_id" to "pi"))
        ShadowLooper.idleMainLooper()
        adapter.showInterstitial(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = AppNextRewardedAdapter()
        // user_consent is passed in the local extras as a Boolean.
        adapter.loadRewardedAd(activity, listener<MediatedRewardedAdapterListener>(), mapOf("user_consent" to true), mapOf("placement_id" to "pr"))
        ShadowLooper.idleMainLooper()
        adapter.showRewardedAd(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded", "onRewardedAdDismissed"), calls)
    }

    @Test
    fun nativeLoadsWithTheDownloadedIconAndBinds() {
        val adapter = AppNextNativeAdapter()
        adapter.loadAd(activity, listener<MediatedNativeAdapterListener>(), emptyMap(), mapOf("placement_id" to "pn"))
        ShadowLooper.idleMainLooper()
        // The argument of onAppInstallAdLoaded is the native ad that the test inspects and binds.
        val ad = arguments[0] as MediatedNativeAd
        val icon = ad.mediatedNativeAdAssets.icon.drawable as LayerDrawable
        // The icon is a layered drawable whose bottom layer holds the downloaded bitmap.
        assertTrue(icon.getDrawable(0) is BitmapDrawable)
        val cta = TextView(activity)
        val media = CustomizableMediaView(activity)
        // Binding with a call-to-action view and a media view counts the impression once the
        // looper idles. A click on the call-to-action then yields a click followed by leaving the
        // application.
        ad.bindNativeAd(MediatedNativeAdViewProvider.Builder(FrameLayout(activity)).setCallToActionView(cta).setMediaView(media).build())
        ShadowLooper.idleMainLooper()
        cta.performClick()
        assertEquals(listOf("onAppInstallAdLoaded", "onAdImpression", "onAdClicked", "onAdLeftApplication"), calls)
        // Binding places exactly one view inside the media view.
        assertEquals(1, media.childCount)
        // The ad id is the placement id with "-ad" appended, so "pn" gives "pn-ad".
        assertEquals("pn-ad", adapter.getAdObject()?.info?.adId)
    }

    @Test
    fun missingPlacementIsAnInvalidRequest() {
        AppNextNativeAdapter().loadAd(activity, listener(), emptyMap(), emptyMap())
        AppNextRewardedAdapter().loadRewardedAd(activity, listener(), emptyMap(), emptyMap())
        // A banner that has a placement but no width or height is also rejected with code 2.
        AppNextBannerAdapter().loadBanner(activity, listener(), emptyMap(), mapOf("placement_id" to "pb"))
        // All three failures are recorded without idling the looper, so they must be reported
        // synchronously.
        assertEquals(listOf(2, 2, 2), arguments.map { (it as MediatedAdRequestError).code })
    }

    @Test
    fun sdkErrorsAndBannerSizesAreMapped() {
        // SDK error strings map to codes: "No Ads" gives 4, "Timeout" 3, "Ad Not Ready" 5, and any
        // other string 2.
        assertEquals(listOf(4, 3, 5, 2), listOf("No Ads", "Timeout", "Ad Not Ready", "Other").map { MediatedErrorMapper.mapError(it).code })
        // A null error falls back to a generic description.
        assertEquals("Failed to load ad", MediatedErrorMapper.mapError(null).description)
        val resolver = BannerSizeResolver()
        // From a local 320x300 and a server width of 320, the resolver picks the medium rectangle.
        assertEquals(BannerSize.MEDIUM_RECTANGLE, resolver.resolveBannerSize(AdRequestParams(mapOf("width" to 320, "height" to 300), mapOf("width" to "320"))))
        // 320x120 fits the large banner, while 300x40 fits no size and gives null.
        assertEquals(BannerSize.LARGE_BANNER, resolver.findBestBannerSize(320, 120))
        assertNull(resolver.findBestBannerSize(300, 40))
        // A count of "0" is rejected as null, while "1000+" is returned unchanged.
        assertEquals(listOf(null, "1000+"), listOf("0", "1000+").map { NativeImageFactory.requireValidCount(it) })
    }
}
