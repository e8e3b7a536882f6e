// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

abstract class MediatedRewardedAdapter {
    abstract fun loadRewardedAd(context: Context, listener: MediatedRewardedAdapterListener, localExtras: Map<String, Any>, serverExtras: Map<String, String>)

    abstract fun isLoaded(): Boolean

    abstract fun showRewardedAd(activity: Activity)

    abstract fun onInvalidate()

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    open fun getAdObject(): MediatedAdObject? = null

    open fun getShouldTrackImpressionAutomatically(): Boolean = true
}
