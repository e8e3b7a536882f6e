/*
 * Renders a Google mobile ads native ad into views held by a NativeAdViewBinder. render builds an
 * AdMob NativeAdView whose asset slots point at the binder's views, puts a new AdMob MediaView
 * inside the binder's media view if there is one, runs the view corrector, binds the ad, then runs
 * the post-bind corrector. clean reverses this through the same corrector and media view wrapper,
 * which both calls share.
 */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.MediaView as AdMobMediaView
import com.google.android.gms.ads.nativead.NativeAdView as AdMobNativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.AdMobPostBindViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.AdMobViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobMediaViewWrapper

/**
 * Allows to create native ad view and render native ad.
 */
class AdMobAdRenderer(
    private val nativeAd: NativeAd,
    private val mediationDataParser: AdMobMediationDataParser
) {

    private val adMobViewCorrector = AdMobViewCorrector()
    private val adMobPostBindViewCorrector = AdMobPostBindViewCorrector()
    private val mediaViewWrapper = AdMobMediaViewWrapper()

    private fun wrapAdMobMediaViewWithYandexMediaView(
        context: Context,
        viewBinder: NativeAdViewBinder,
        nativeAdView: AdMobNativeAdView
    ) {
        // With no media view in the binder, no AdMob MediaView is created and the media slot stays
        // unset.
        viewBinder.mediaView?.let { yandexMediaView ->
            val adMobMediaView = AdMobMediaView(context)
            mediaViewWrapper.wrapAdMobMediaView(nativeAd, adMobMediaView, yandexMediaView)
            nativeAdView.mediaView = adMobMediaView
        }
    }

    private fun createNativeAdView(viewBinder: NativeAdViewBinder): AdMobNativeAdView =
        with(viewBinder) {
            AdMobNativeAdView(nativeAdView.context).apply {
                bodyView = viewBinder.bodyView
                callToActionView = viewBinder.callToActionView
                headlineView = titleView
                iconView = viewBinder.iconView
                priceView = viewBinder.priceView
                starRatingView = ratingView
                setDomainView(domainView)
            }
        }

    /**
     * The binder has one domain view: it fills the store slot when the ad reports a store and the
     * advertiser slot otherwise, so only one of the two is set.
     */
    private fun AdMobNativeAdView.setDomainView(view: View?) {
        if (nativeAd.store != null) {
            this.storeView = view
        } else {
            this.advertiserView = view
        }
    }

    private fun unwrapAdMobMediaViewFromYandexMediaView(viewBinder: NativeAdViewBinder) {
        viewBinder.mediaView?.let { yandexMediaView ->
            mediaViewWrapper.unwrapAdMobMediaView(yandexMediaView)
        }
    }

    fun render(viewBinder: NativeAdViewBinder) {
        val viewGroup = viewBinder.nativeAdView
        val context = viewGroup.context
        val nativeAdView = createNativeAdView(viewBinder).apply {
            wrapAdMobMediaViewWithYandexMediaView(context, viewBinder, this)
        }
        adMobViewCorrector.correctAdView(viewGroup, nativeAdView, mediationDataParser)
        // The ad is bound only after the media view is set and correction has run, and the
        // post-bind corrector sees the view only once the ad is bound.
        nativeAdView.setNativeAd(nativeAd)
        adMobPostBindViewCorrector.correctAdView(nativeAdView)
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        // Pass the same binder used in render, so the same root view is cleaned and the same media
        // view is unwrapped.
        adMobViewCorrector.cleanAdView(viewBinder.nativeAdView)
        unwrapAdMobMediaViewFromYandexMediaView(viewBinder)
    }
}
