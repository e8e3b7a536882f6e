/*
 * A ViewFactory that builds a new SDK NativeAdView in the given context on each call.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import com.maticoo.sdk.ad.nativead.view.NativeAdView

class NativeAdViewFactory : ViewFactory {
    override fun createView(context: Context) = NativeAdView(context)
}
