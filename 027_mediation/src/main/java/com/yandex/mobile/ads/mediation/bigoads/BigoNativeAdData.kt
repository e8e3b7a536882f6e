/*
 * Exposes a Bigo native ad's text assets through the binder's asset interface, reading each
 * property straight from the wrapped ad on every call. Only the advertiser getter is declared
 * non-null.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.NativeAd

class BigoNativeAdData(private val nativeAd: NativeAd) : NativeAdBinderContract.NativeAdAssets {
    override fun getDescription(): String? {
        return nativeAd.description
    }

    override fun getTitle(): String? {
        return nativeAd.title
    }

    override fun getCallToAction(): String? {
        return nativeAd.callToAction
    }

    override fun getWarning(): String? {
        return nativeAd.warning
    }

    override fun getAdvertiser(): String {
        return nativeAd.advertiser
    }
}
