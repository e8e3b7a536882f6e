/*
 * Forwards banner events one for one to the mediation banner listener. Only load failures are
 * changed, into an error object built by the placement error factory.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter

class BannerListenerAdapter(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorConverter: PlacementErrorFactory,
) : BannerAd.BannerAdEventListener {
    override fun onAdLoaded(view: View) {
        mediatedBannerAdapterListener.onAdLoaded(view)
    }

    /**
     * A null or empty message is replaced with fixed text, and every load failure here carries
     * code 2.
     */
    override fun onAdFailedToLoad(errorMessage: String?) {
        mediatedBannerAdapterListener.onAdFailedToLoad(
            errorConverter.create(
                errorCode = 2,
                message = if (errorMessage.isNullOrEmpty()) "Failed to load ad" else errorMessage,
            )
        )
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener.onAdImpression()
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener.onAdClicked()
    }

    override fun onAdLeftApplication() {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }
}
