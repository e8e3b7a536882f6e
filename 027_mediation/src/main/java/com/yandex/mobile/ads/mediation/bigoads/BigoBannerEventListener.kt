/*
 * Translates Bigo banner callbacks into calls on the mediated banner adapter listener. Each
 * failure is first turned into mediated error info by the error factory, while the other events
 * pass straight through.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter

class BigoBannerEventListener(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: BigoErrorFactory,
) : BannerAdHolder.BannerAdListener {

    override fun onAdFailedToLoadWithError(errorCode: Int, errorMessage: String?) {
        mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.getBigoMediatedErrorInfo(errorCode, errorMessage))
    }

    /**
     * A null message becomes "Unknown reason", so the factory always receives a non-null string.
     */
    override fun onAdFailedToLoadWithMessage(errorMessage: String?) {
        (mediatedBannerAdapterListener::onAdFailedToLoad)(errorFactory.createFailedToLoadError(
            errorMessage = errorMessage ?: "Unknown reason"
        ))
    }

    override fun onAdLeftApplication() {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener.onAdImpression()
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener.onAdClicked()
    }

    /**
     * A load with a null view is reported as a load failure rather than a success, so the adapter
     * listener never receives a null banner.
     */
    override fun onAdLoaded(view: View?) {
        when {
            view != null -> mediatedBannerAdapterListener.onAdLoaded(view)
            else -> (mediatedBannerAdapterListener::onAdFailedToLoad)(
                errorFactory.createFailedToLoadError("Failed to load ad - banner view is null")
            )
        }
    }
}
