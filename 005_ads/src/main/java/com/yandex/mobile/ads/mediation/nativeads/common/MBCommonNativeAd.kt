package com.yandex.mobile.ads.mediation.nativeads.common

import android.view.View
import com.mbridge.msdk.out.Campaign

/**
 * The loaded Mintegral native ad as the renderer and MintegralNativeAd use it.
 */
interface MBCommonNativeAd {
    fun registerView(view: View, clickableViews: List<View>, campaign: Campaign)
    fun unregisterView(view: View, clickableViews: List<View>, campaign: Campaign)
    fun release()
}
