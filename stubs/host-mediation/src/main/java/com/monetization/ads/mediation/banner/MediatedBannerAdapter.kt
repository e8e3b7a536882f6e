// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.banner

import android.content.Context
import android.view.View
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

abstract class MediatedBannerAdapter {
    abstract fun loadBanner(context: Context, listener: MediatedBannerAdapterListener, localExtras: Map<String, Any>, serverExtras: Map<String, String>)

    abstract fun onInvalidate()

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    open fun getAdObject(): MediatedAdObject? = null

    open fun getShouldTrackImpressionAutomatically(): Boolean = true

    interface MediatedBannerAdapterListener {
        fun onAdLoaded(view: View)
        fun onAdFailedToLoad(error: MediatedAdRequestError)
        fun onAdClicked()
        fun onAdLeftApplication()
        fun onAdImpression()
    }
}
