/*
 * Declares a loaded native ad: its text and icon assets through NativeAdData, its media view and
 * layout holders, binding to and unbinding from views through a NativeViewProvider, and destroy.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface

interface NativeAdHolderContract {

    interface NativeAdData {
        /**
         * Every asset may be null, so binders must check each one.
         */
        val title: String?
        val advertiser: String?
        val body: String?
        val callToAction: String?
        val icon: NativeAdDataInterface.Image?
    }

    fun destroy()

    fun bindView(viewProvider: NativeViewProvider)

    fun unbindView(viewProvider: NativeViewProvider)

    val mediaViewHolder: InstallableViewHolder<*>

    val layoutHolder: InstallableViewHolder<*>

    val assets: NativeAdData
}
