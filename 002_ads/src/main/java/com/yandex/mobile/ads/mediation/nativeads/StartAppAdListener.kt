/*
 * Receives StartApp's load callbacks for one native request and reports the outcome to the
 * mediation listener. On success it takes the first ad stored under the request's tag and builds
 * an image provider and assets from it. It wraps them into a StartAppMediatedNativeAd and reports
 * it as an app-install or a content ad, depending on the ad's isApp flag. A null or empty ad list,
 * or a load failure, is reported as an error built by the converter.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppIdentifier

internal class StartAppAdListener(
    private val startAppNativeAd: StartAppNativeAd,
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val startAppAdAssetsCreator: StartAppAdAssetsCreator,
    private val startAppIdentifier: StartAppIdentifier,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : AdEventListener {

    private fun isAppInstallAd(nativeAdDetails: NativeAdDetails): Boolean {
        return nativeAdDetails.isApp
    }

    override fun onReceiveAd(ad: Ad) {
        val nativeAds = startAppNativeAd.getNativeAds(startAppIdentifier.tag)
        // A success callback can still yield no ads for the tag, so that case is reported as a
        // failure instead.
        if ((nativeAds != null) && nativeAds.isNotEmpty()) {
            // Only the first ad is used, and any others in the list are ignored.
            val nativeAdDetails = nativeAds[0]
            val imageProvider = StartAppImageProvider(nativeAdDetails)
            val mediatedNativeAdAssets =
                startAppAdAssetsCreator.createMediatedNativeAdAssets(nativeAdDetails, imageProvider)
            val mediatedNativeAd = StartAppMediatedNativeAd(
                nativeAdDetails, mediatedNativeAdAssets, imageProvider, mediatedNativeAdapterListener
            )
            if (isAppInstallAd(nativeAdDetails)) {
                mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
            } else {
                mediatedNativeAdapterListener.onContentAdLoaded(mediatedNativeAd)
            }
        } else {
            mediatedNativeAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToStartAppError(ad, "Failed to show ad")
            )
        }
    }

    override fun onFailedToReceiveAd(ad: Ad?) {
        mediatedNativeAdapterListener.onAdFailedToLoad(
            startAppAdapterErrorConverter.convertToStartAppError(ad, "Failed to load ad")
        )
    }
}
