/*
 * Turns a loaded AdMob native ad into a mediated ad and reports it to the listener. Assets are
 * built first, a renderer is paired with the parser's data, and the result is announced as either
 * an app install ad or a content ad.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer

internal class AdMobAdLoadedListener(
        private val mediatedAdAssetsCreator: AdMobMediatedAdAssetsCreator,
        private val mediationDataParser: AdMobMediationDataParser,
        private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : NativeAd.OnNativeAdLoadedListener {

    // Only app install ads carry a star rating
    private fun isAppInstallAd(mediatedNativeAdAssets: MediatedNativeAdAssets): Boolean {
        return mediatedNativeAdAssets.rating != null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val mediatedNativeAdAssets = mediatedAdAssetsCreator.createMediatedNativeAdAssets(nativeAd)
        val adRenderer = AdMobAdRenderer(nativeAd, mediationDataParser)

        val mediatedNativeAd = AdMobNativeAd(nativeAd, adRenderer, mediatedNativeAdAssets)

        // Example: a rating of 4.5 yields a non-null rating string and an app install ad, while a
        // missing or zero rating gives a content ad.
        if (isAppInstallAd(mediatedNativeAdAssets)) {
            mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
        } else {
            mediatedNativeAdapterListener.onContentAdLoaded(mediatedNativeAd)
        }
    }
}
