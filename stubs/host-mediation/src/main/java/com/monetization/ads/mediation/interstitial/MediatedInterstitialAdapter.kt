// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

abstract class MediatedInterstitialAdapter {
    abstract fun loadInterstitial(context: Context, listener: MediatedInterstitialAdapterListener, localExtras: Map<String, Any>, serverExtras: Map<String, String>)

    abstract fun isLoaded(): Boolean

    abstract fun showInterstitial(activity: Activity)

    abstract fun onInvalidate()

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    open fun getAdObject(): MediatedAdObject? = null

    open fun getShouldTrackImpressionAutomatically(): Boolean = true

    interface MediatedInterstitialAdapterListener {
        fun onInterstitialLoaded()
        fun onInterstitialFailedToLoad(error: MediatedAdRequestError)
        fun onInterstitialShown()
        fun onInterstitialDismissed()
        fun onInterstitialClicked()
        fun onInterstitialLeftApplication()
        fun onAdImpression()
    }
}
