/*
 * Connects banner requests to the static IronSource API. createBanner builds a banner layout for
 * an activity and size and returns it inside a BannerLayoutHolder, which later loads, destroys and
 * attaches listeners to that same layout. SDK banner events are translated by
 * BannerListenerAdapter, which converts AdInfo through the injected mapper and splits SDK errors
 * into a code and a message.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.yandex.mobile.ads.mediation.ironsource.BannerContract.BannerViewContract
import com.yandex.mobile.ads.mediation.ironsource.BannerContract.BannerViewContract.BannerEventListener

class IronSourceBannerAdapter(
    private val infoMapper: (AdInfo) -> AdInfoData,
) : BannerContract {
    override fun isBannerPlacementCapped(placementName: String): Boolean {
        return IronSource.isBannerPlacementCapped(placementName)
    }

    override fun createBanner(
        activity: Activity,
        bannerSize: ISBannerSize,
    ): BannerLayoutHolder {
        return BannerLayoutHolder(
            view = IronSource.createBanner(activity, bannerSize),
            listenerFactory = { listener ->
                BannerListenerAdapter(
                    listener,
                    infoMapper,
                )
            },
        )
    }

    @VisibleForTesting
    class BannerLayoutHolder(
        private val view: IronSourceBannerLayout,
        private val listenerFactory: (BannerEventListener) -> LevelPlayBannerListener,
    ) : BannerViewContract {

        override fun getView(): IronSourceBannerLayout = view
        override fun setBannerListener(bannerListener: BannerEventListener?) {
            // A null listener produces a null adapter, and that null is passed to the layout as
            // is.
            val adapter = bannerListener?.let { listenerFactory(it) }
            view.setLevelPlayBannerListener(adapter)
        }

        override fun loadBanner(placementName: String) {
            IronSource.loadBanner(view, placementName)
        }

        override fun destroy() {
            IronSource.destroyBanner(view)
        }
    }

    @VisibleForTesting
    class BannerListenerAdapter(
        private val listener: BannerEventListener,
        private val infoMapper: (AdInfo) -> AdInfoData,
    ) : LevelPlayBannerListener {
        /**
         * Only the load event carries mapped info; clicks pass no data, and leave-application and
         * full-screen events are dropped.
         */
        override fun onAdLoaded(adInfo: AdInfo) {
            val mappedInfo = infoMapper(adInfo)
            listener.onAdLoaded(mappedInfo)
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            // Failures pass the SDK's error code and message as separate values.
            listener.onAdLoadFailed(error.errorCode, error.errorMessage)
        }

        override fun onAdLeftApplication(adInfo: AdInfo?) {
            // No-op
        }

        override fun onAdClicked(adInfo: AdInfo?) {
            listener.onAdClicked()
        }

        override fun onAdScreenPresented(adInfo: AdInfo?) {
            // No-op
        }

        override fun onAdScreenDismissed(adInfo: AdInfo?) {
            // No-op
        }
    }
}
