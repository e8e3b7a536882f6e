/*
 * Loads an AppLovin MAX banner and relays its events to a MediatedBannerListenerAdapter. loadAd
 * creates the MaxAdView, stores it, attaches the nested listener and starts loading. On load, the
 * listener resizes the view, wraps it in a fresh FrameLayout and hands that container on. destroy
 * detaches the listener before destroying the view, so no later callback reaches the adapter, and
 * then clears the stored reference.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils

class AppLovinMaxBannerAd(
    private val context: Context,
    private val appLovinSdk: AppLovinSdk,
    private val adSize: AppLovinAdSize
) : AppLovinMaxBanner {

    /**
     * Holds the view from the most recent loadAd call; it is null before loading and after
     * destroy.
     */
    private var adView: MaxAdView? = null

    override fun getAdView(): MaxAdView? {
        return adView
    }

    fun loadAd(adUnitId: String, listener: MediatedBannerListenerAdapter) {
        val view = MaxAdView(adUnitId, appLovinSdk, context)
        adView = view
        view.setListener(AppLovinBannerAdListener(listener, view))
        // These are only the requested size; onAdLoaded replaces them with the loaded ad's size in
        // pixels.
        view.layoutParams = FrameLayout.LayoutParams(adSize.width, adSize.height)
        view.loadAd()
    }

    override fun destroy() {
        adView?.setListener(null)
        adView?.destroy()
        adView = null
    }

    @VisibleForTesting
    class AppLovinBannerAdListener(
        private val listener: MediatedBannerListenerAdapter,
        private val adView: MaxAdView
    ) : MaxAdViewAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            // Converts the loaded ad's dp size to pixels; for example, a 320 by 50 dp ad at a
            // density of 2 becomes 640 by 100 pixels.
            val width = AppLovinSdkUtils.dpToPx(adView.context, ad.size.width)
            val height = AppLovinSdkUtils.dpToPx(adView.context, ad.size.height)
            adView.layoutParams = FrameLayout.LayoutParams(width, height)
            val container = FrameLayout(adView.context)
            // Detach the ad view from any previous parent before wrapping it in the new container
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.addView(adView)
            listener.onBannerAdLoaded(container)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            listener.onBannerAdLoadFailed(error.message)
        }

        /**
         * A failure while displaying goes through the same load-failure callback as a failed load.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener.onBannerAdLoadFailed(error.message)
        }

        override fun onAdClicked(ad: MaxAd) {
            listener.onAdClicked()
        }

        /**
         * Displaying the banner is what counts as the impression.
         */
        override fun onAdDisplayed(ad: MaxAd) {
            listener.onAdImpression()
        }

        /**
         * Hide, expand and collapse events are not forwarded.
         */
        override fun onAdHidden(ad: MaxAd) {}

        override fun onAdExpanded(ad: MaxAd) {}

        override fun onAdCollapsed(ad: MaxAd) {}
    }
}
