/*
 * Forwards StartApp banner callbacks to the mediation listener. A received view makes the banner
 * visible and reports a load, and the reported flag limits onAdLoaded to one call even if ads are
 * received again. A null view or a receive failure becomes request error code 2. A click is
 * reported as both a click and leaving the application, and impressions pass straight through.
 */
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

internal class StartAppBannerListener(
    private val startAppBanner: Banner,
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val mediatedBannerAdapterListener: MediatedBannerAdapterListener,
) : BannerListener {

    /**
     * Becomes true after the first successful onAdLoaded and is never reset for this listener.
     */
    private var reported = false

    override fun onReceiveAd(view: View?) {
        // A callback without a view is treated as a failure with the "Failed to show ad" message.
        if (view != null) {
            startAppBanner.showBanner()
            // showBanner runs on every received ad, but onAdLoaded is sent only on the first.
            if (!reported) {
                reported = true
                mediatedBannerAdapterListener.onAdLoaded(view)
            }
        } else {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToRequestError(
                    StartAppAdapterErrorConverter.MESSAGE_FAILED_TO_SHOW_AD
                )
            )
        }
    }

    override fun onFailedToReceiveAd(view: View?) {
        mediatedBannerAdapterListener.onAdFailedToLoad(
            startAppAdapterErrorConverter.convertToRequestError(
                StartAppAdapterErrorConverter.MESSAGE_FAILED_TO_LOAD_AD
            )
        )
    }

    override fun onClick(view: View?) {
        mediatedBannerAdapterListener.onAdClicked()
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    override fun onImpression(view: View?) {
        mediatedBannerAdapterListener.onAdImpression()
    }

}
