/*
 * Translates Vungle load and play callbacks into calls on the mediation adapter listener. The same
 * object acts as the load callback for Banners.loadBanner and as the play callback for
 * Banners.getBanner. On load, it gets a banner of the requested size and passes it to the adapter
 * through AdViewConsumer before reporting success. Clicks, leaving the app and views are
 * forwarded, and every Vungle error is reported as a failed load.
 */
package com.yandex.mobile.ads.mediation.banner

import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

internal class VungleBannerListener(
    private val bannerAdapterListener: MediatedBannerAdapterListener,
    private val vungleAdapterErrorFactory: VungleAdapterErrorFactory,
    private val adViewConsumer: AdViewConsumer,
    private val requestedSize: AdSize,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(id: String) {
        // The size must match the one the load was requested with. If canPlayAd is false or
        // getBanner returns null, the load is reported as failed.
        val vungleBanner = if (Banners.canPlayAd(id, requestedSize)) {
            Banners.getBanner(id, requestedSize, this)
        } else {
            null
        }

        if (vungleBanner != null) {
            // The consumer gets the banner before the mediation listener does, so the adapter
            // already holds it for destruction on invalidate.
            adViewConsumer.adViewReceived(vungleBanner)
            bannerAdapterListener.onAdLoaded(vungleBanner)
        } else {
            bannerAdapterListener.onAdFailedToLoad(vungleAdapterErrorFactory.createFailedToLoadError())
        }
    }

    override fun creativeId(creativeId: String?) {
        // Not used.
    }

    override fun onAdStart(id: String) {
        // Not used.
    }

    override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
        // Not used.
    }

    override fun onAdEnd(id: String) {
        // Not used.
    }

    override fun onAdClick(id: String) {
        bannerAdapterListener.onAdClicked()
    }

    override fun onAdRewarded(id: String) {
        // Not used.
    }

    override fun onAdLeftApplication(id: String) {
        bannerAdapterListener.onAdLeftApplication()
    }

    /**
     * Errors passed to this object as either a load or a play callback end up here, and all are
     * reported through onAdFailedToLoad.
     */
    override fun onError(id: String?, exception: VungleException) {
        bannerAdapterListener.onAdFailedToLoad(vungleAdapterErrorFactory.convertVungleError(exception))
    }

    /**
     * This is the only impression signal, since the adapter turns automatic impression tracking
     * off.
     */
    override fun onAdViewed(id: String) {
        bannerAdapterListener.onAdImpression()
    }

    /**
     * Lets this listener hand the banner back to its owner without referring to the adapter class.
     */
    interface AdViewConsumer {
        fun adViewReceived(adView: VungleBanner)
    }
}
