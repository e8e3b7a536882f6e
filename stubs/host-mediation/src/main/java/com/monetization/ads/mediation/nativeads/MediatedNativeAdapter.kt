// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads

import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

abstract class MediatedNativeAdapter {
    abstract fun loadAd(context: Context, listener: MediatedNativeAdapterListener, localExtras: Map<String, Any>, serverExtras: Map<String, String>)

    open fun onInvalidate() {}

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    open fun getAdObject(): MediatedAdObject? = null
}
