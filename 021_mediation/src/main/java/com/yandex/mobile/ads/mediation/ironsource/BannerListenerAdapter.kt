/*
 * Links one ironSource banner instance to the mediation adapter listener. It receives load
 * outcomes and display events keyed by instance id and forwards only those whose id equals its
 * own. A successful load hands over the view of the banner layout it was built with. The shown,
 * clicked and left-application events map one to one onto the mediated callbacks.
 * IronSourceBannerManager registers it as both the load listener and the event listener, and
 * removes it in destroyBanner.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.yandex.mobile.ads.mediation.ironsource.DemandOnlyBannerFactory.DemandOnlyBanner

internal class BannerListenerAdapter(
    private val instanceId: String,
    private val bannerLayout: DemandOnlyBanner,
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
) : BannerAdEventListener, OnAdLoadListener {

    override fun onAdLoaded(instanceId: String) {
        // Calls carrying any other id are ignored, so one instance never reports another's
        // results.
        if (instanceId == this.instanceId) {
            mediatedBannerAdapterListener.onAdLoaded(bannerLayout.layout)
        }
    }

    override fun onAdLoadFailed(instanceId: String, adRequestError: MediatedAdRequestError) {
        if (instanceId == this.instanceId) {
            mediatedBannerAdapterListener.onAdFailedToLoad(adRequestError)
        }
    }

    /**
     * The ironSource shown event is reported as an impression.
     */
    override fun onBannerAdShown(instanceId: String) {
        if (instanceId == this.instanceId) {
            mediatedBannerAdapterListener.onAdImpression()
        }
    }

    override fun onBannerAdClicked(instanceId: String) {
        if (instanceId == this.instanceId) {
            mediatedBannerAdapterListener.onAdClicked()
        }
    }

    override fun onBannerAdLeftApplication(instanceId: String) {
        if (instanceId == this.instanceId) {
            mediatedBannerAdapterListener.onAdLeftApplication()
        }
    }
}
