// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.appopenad

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

abstract class MediatedAppOpenAdAdapter {
    abstract fun loadAppOpenAd(context: Context, listener: MediatedAppOpenAdAdapterListener, localExtras: Map<String, Any>, serverExtras: Map<String, String>)

    abstract fun isLoaded(): Boolean

    abstract fun showAppOpenAd(activity: Activity)

    abstract fun onInvalidate()

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    open fun getAdObject(): MediatedAdObject? = null

    open fun getShouldTrackImpressionAutomatically(): Boolean = true

    interface MediatedAppOpenAdAdapterListener {
        fun onAppOpenAdLoaded()
        fun onAppOpenAdFailedToLoad(error: MediatedAdRequestError)
        fun onAppOpenAdShown()
        fun onAppOpenAdDismissed()
        fun onAppOpenAdClicked()
        fun onAppOpenAdLeftApplication()
        fun onAdImpression()
    }
}
