/*
 * Drives each Mintegral adapter format under Robolectric with one shared identifier map and
 * checks, in order, the host callbacks that a proxy Recorder captures. A test loads and calls
 * settle so the IO dispatcher and main looper can deliver callbacks. It then shows or attaches the
 * ad and settles again until an expected event count is reached. Other tests cover bidder tokens,
 * the consent sent at initialization, rejection of a missing unit id and parameter parsing.
 */
package com.yandex.mobile.ads.mediation.mintegral

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.mediation.appopenad.MintegralAppOpenAdapter
import com.yandex.mobile.ads.mediation.banner.MintegralBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.MintegralInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.MintegralNativeAdapter
import com.yandex.mobile.ads.mediation.rewarded.MintegralRewardedAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recorder = Recorder()
    /**
     * Every load needs these four ids; tests drop "unit_id" with the minus operator to build an
     * invalid request.
     */
    private val ids = mapOf("app_id" to "a1", "app_key" to "k1", "placement_id" to "p1", "unit_id" to "u1")

    @Test
    fun bannerLoadsAndCountsAnImpressionOnceAttached() {
        val adapter = MintegralBannerAdapter()
        adapter.loadBanner(activity, recorder.listener<MediatedBannerAdapterListener>(), emptyMap<String, Any>(), ids + mapOf("width" to "320", "height" to "50"))
        recorder.settle()
        // single() also fails if more than one event came, and the check uses a prefix because the
        // event text carries the banner view argument.
        assertTrue(recorder.events.single().startsWith("onAdLoaded"))
        // The only recorded argument is the view passed with onAdLoaded; attaching it to the
        // activity is what should trigger the impression.
        activity.setContentView(recorder.arguments.single() as android.view.View)
        recorder.settle { recorder.events.size == 2 }
        assertEquals("onAdImpression", recorder.events.last())
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = MintegralInterstitialAdapter()
        adapter.loadInterstitial(activity, recorder.listener<MediatedInterstitialAdapterListener>(), emptyMap<String, Any>(), ids)
        recorder.settle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        // Show should add shown, impression and dismissed after the load event, so the wait ends
        // at four events.
        recorder.settle { recorder.events.size == 4 }
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"), recorder.events)
    }

    @Test
    fun rewardedPaysTheRewardBeforeDismissal() {
        val adapter = MintegralRewardedAdapter()
        adapter.loadRewardedAd(activity, recorder.listener<MediatedRewardedAdapterListener>(), emptyMap<String, Any>(), ids)
        recorder.settle()
        adapter.showRewardedAd(activity)
        recorder.settle { recorder.events.size == 5 }
        assertEquals(
            listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded:MediatedReward(amount=1, type=reward)", "onRewardedAdDismissed"),
            recorder.events,
        )
    }

    @Test
    fun nativeAdBindsClicksAndUnbindsBothMintegralViews() {
        val adapter = MintegralNativeAdapter()
        adapter.loadAd(activity, recorder.listener<MediatedNativeAdapterListener>(), emptyMap<String, Any>(), ids)
        recorder.settle()
        assertTrue(recorder.events.single().startsWith("onAppInstallAdLoaded"))
        val ad = recorder.arguments.single() as MediatedNativeAd
        val root = FrameLayout(activity)
        val media = CustomizableMediaView(activity)
        val cta = TextView(activity)
        root.addView(media)
        root.addView(cta)
        val provider = MediatedNativeAdViewProvider.Builder(root).setMediaView(media).setCallToActionView(cta).build()
        ad.bindNativeAd(provider)
        // Binding is expected to put two views into the media view, and unbinding must leave it
        // empty.
        assertEquals(2, media.childCount)
        // A click on the call-to-action view should record clicked, left application and
        // impression after the load event, so the wait ends at four and the check drops the first.
        cta.performClick()
        recorder.settle { recorder.events.size == 4 }
        assertEquals(listOf("onAdClicked", "onAdLeftApplication", "onAdImpression"), recorder.events.drop(1))
        ad.unbindNativeAd(provider)
        assertEquals(0, media.childCount)
    }

    @Test
    fun appOpenLoadsAndShows() {
        val adapter = MintegralAppOpenAdapter()
        adapter.loadAppOpenAd(activity, recorder.listener<MediatedAppOpenAdAdapterListener>(), emptyMap<String, Any>(), ids)
        recorder.settle()
        assertTrue(adapter.isLoaded())
        adapter.showAppOpenAd(activity)
        recorder.settle { recorder.events.size == 4 }
        assertEquals(listOf("onAppOpenAdLoaded", "onAppOpenAdShown", "onAdImpression", "onAppOpenAdDismissed"), recorder.events)
    }

    @Test
    fun bannerTokenCarriesTheRequestedSizeAndNeedsOne() {
        val adapter = MintegralBannerAdapter()
        adapter.loadBidderToken(activity, mapOf("width" to "320", "height" to "50"), recorder.listener<MediatedBidderTokenLoadListener>())
        adapter.loadBidderToken(activity, emptyMap(), recorder.listener<MediatedBidderTokenLoadListener>())
        // The first token must start with the mbridge-buyer- prefix and end with the 320x50 banner
        // size; the second request has no size and fails.
        assertTrue(recorder.events[0], recorder.events[0].matches(Regex("onBidderTokenLoaded:mbridge-buyer-.+:MediatedBannerSize\\(320x50\\)")))
        assertEquals("onBidderTokenFailedToLoad:Invalid ad request parameters", recorder.events[1])
    }

    @Test
    fun initializerSendsTheConsentItIsGiven() {
        // MintegralSdkInitializer reports success at once while this shared flag is set, skipping
        // setConsentStatus, so it is cleared to make the consent below come from this call.
        MintegralDependencies.sdkInitializer.initialized.set(false)
        assertEquals(MediatedAdapterInitializationResult.Success, initialize(ids + ("user_consent" to "true")))
        // The text "true" parses to true, which the initializer sends as consent 1; null or false
        // would give 0.
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        // Without unit_id the identifiers do not parse, so initialize resumes with failure code 2
        // and never reaches the SDK.
        assertEquals(MediatedAdapterInitializationResult.Failure(2, "Missing or invalid Mintegral identifiers"), initialize(ids - "unit_id"))
    }

    @Test
    fun everyFormatRejectsAMissingUnitIdBeforeTheSdk() {
        val noUnit = ids - "unit_id"
        MintegralBannerAdapter().loadBanner(activity, recorder.listener<MediatedBannerAdapterListener>(), mapOf("width" to 320, "height" to 50), noUnit)
        MintegralInterstitialAdapter().loadInterstitial(activity, recorder.listener<MediatedInterstitialAdapterListener>(), emptyMap<String, Any>(), noUnit)
        MintegralRewardedAdapter().loadRewardedAd(activity, recorder.listener<MediatedRewardedAdapterListener>(), emptyMap<String, Any>(), noUnit)
        MintegralNativeAdapter().loadAd(activity, recorder.listener<MediatedNativeAdapterListener>(), emptyMap<String, Any>(), noUnit)
        // No settle runs first, so all four errors, one per format, must be reported
        // synchronously.
        assertEquals(List(4) { "MediatedAdRequestError(code=2, description=Invalid ad request parameters)" }, recorder.arguments.map { it.toString() })
    }

    @Test
    fun compositeIdStandsForTheFourIdsAndASizeTooBigForTheScreenIsRefused() {
        val params = MintegralParams(mapOf("width" to 320, "height" to 50), mapOf("composite_id" to "a/k/p/u", "width" to "5000", "height" to "50"))
        // The composite id splits on slashes into app id, app key, placement id and unit id, in
        // that order.
        assertEquals(MintegralIdentifiers("a", "k", "p", "u"), params.parseIdentifiers())
        // The server width 5000 is used over the local 320, so the size is refused as too big for
        // the screen and resolveSize gives null.
        assertNull(AdSizeResolver(DensityConverter()).resolveSize(params))
    }

    private fun initialize(extras: Map<String, String>): MediatedAdapterInitializationResult? {
        var result: MediatedAdapterInitializationResult? = null
        // The suspend initialize runs on the IO dispatcher because the SDK work it waits for is
        // posted to the main thread, which only advances when settle idles the main looper; result
        // stays null if that takes too long.
        CoroutineScope(Dispatchers.IO).launch { result = MintegralNativeAdapter().initialize(activity, extras) }
        recorder.settle { result != null }
        return result
    }
}
