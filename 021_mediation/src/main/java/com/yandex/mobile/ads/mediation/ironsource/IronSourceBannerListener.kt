/*
 * Implements each banner adapter callback it overrides with an empty body. Any load result, click,
 * impression or left-application event passed to it is discarded.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class IronSourceBannerListener : MediatedBannerAdapter.MediatedBannerAdapterListener {

    override fun onAdFailedToLoad(error: MediatedAdRequestError) {

    }

    override fun onAdLoaded(view: View) {

    }

    override fun onAdLeftApplication() {

    }

    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }
}
