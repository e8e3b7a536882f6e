/*
 * Loads one Unity Ads banner. loadBanner creates a BannerView through the factory for the stored
 * activity and size, keeps it, attaches a listener wrapper and starts the load. The nested
 * BannerViewListener turns SDK callbacks into BannerListenerAdapter events. destroy detaches that
 * listener before destroying and dropping the view.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBannerAd(
    private val activity: Activity,
    private val size: UnityBannerSize,
    private val bannerViewFactory: BannerViewFactory,
) : BannerAd {
    private var loadedBannerView: BannerView? = null

    override val bannerView: BannerView?
        get() = loadedBannerView

    override fun destroy() {
        // The listener is cleared first so no callback reaches the mediation listener during or
        // after teardown.
        loadedBannerView?.setListener(null)
        loadedBannerView?.destroy()
        loadedBannerView = null
    }

    fun loadBanner(params: BannerAd.BannerParams, listener: BannerListenerAdapter) {
        // The view is stored before loading starts, so bannerView and destroy can reach it even if
        // the load never completes.
        val view = bannerViewFactory.create(activity, params.placementId, size)
            .also { loadedBannerView = it }
        view.setListener(BannerViewListener(listener))
        view.load()
    }

    @VisibleForTesting
    class BannerViewListener(private val listener: BannerListenerAdapter) : BannerView.IListener {

        override fun onBannerLoaded(view: BannerView?) {
            // A loaded callback that carries a null view is dropped, and onAdLoaded is not called
            // for it.
            if (view != null) {
                listener.onAdLoaded(view)
            }
        }

        /**
         * The SDK's shown event is reported as an impression.
         */
        override fun onBannerShown(view: BannerView?) {
            listener.onAdImpression()
        }

        override fun onBannerClick(view: BannerView?) {
            listener.onAdClicked()
        }

        override fun onBannerFailedToLoad(view: BannerView?, error: BannerErrorInfo?) {
            // A null error gives a null message, which BannerListenerAdapter replaces with its
            // default text.
            listener.onAdFailedToLoad(error?.errorMessage)
        }

        override fun onBannerLeftApplication(view: BannerView?) {
            listener.onAdLeftApplication()
        }
    }
}
