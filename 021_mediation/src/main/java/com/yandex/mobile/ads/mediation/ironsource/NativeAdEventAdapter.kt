/*
 * Turns native ad callbacks into mediation events. On load it reports prefetch info, builds a
 * renderer and mediated assets from the ad's assets, hands a NativeAdWrapper to
 * the listener and records the ad in NativeAdCacheRegistry. On failure it reports the error and destroys
 * the ad. Shows become impressions, and clicks become click and left-application events.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.NativeAdLoaderContract.NativeAdLoadCallback.NativeAdEventListener

internal class NativeAdEventAdapter(
    private val listener: MediatedNativeAdapterListener,
    private val assetsCreator: LevelPlayAssetsCreator,
    private val nativeAdFactory: LevelPlayMediatedNativeAdFactory,
    private val errorFactory: ErrorFactory,
    private val prefetchNotifier: NativeAdEventSink?
) : NativeAdEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAdHolderContract, info: AdInfoData) {
        // Prefetch reporting is optional and runs before any assets are built.
        prefetchNotifier?.notifyPrefetched(info)

        val nativeAdRenderer = LevelPlayNativeRenderer(
            nativeAd, MediaViewAttacher, AdViewHelper(), SettingsMarker()
        )
        val nativeAdAssets = nativeAd.assets
        val assetsBuilder = MediatedNativeAdAssets.Builder()
            .setTitle(nativeAdAssets.title)
            .setDomain(nativeAdAssets.advertiser)
            .setBody(nativeAdAssets.body)
            .setCallToAction(nativeAdAssets.callToAction)
        val icon = nativeAdAssets.icon
        // An icon with neither a URI nor a drawable is treated as absent, so setIcon receives
        // null.
        val iconImage = if (icon == null || (icon.uri == null && icon.drawable == null)) {
            null
        } else {
            // Without a drawable both dimensions fall back to 0, so an icon with only a URI yields
            // a 0 by 0 image.
            val width = icon.drawable?.minimumWidth ?: 0
            val height = icon.drawable?.minimumHeight ?: 0
            val iconUrl = icon.uri?.toString()
            // An icon without a usable URI gets a fixed placeholder URL
            val imageUrl = if (iconUrl.isNullOrEmpty()) "levelplay-native-icon-image" else iconUrl
            MediatedNativeAdImage.Builder(imageUrl)
                .setDrawable(icon.drawable)
                .setWidth(width)
                .setHeight(height)
                .build()
        }
        val mediatedNativeAdAssets = assetsBuilder.setIcon(iconImage).build()
        val mediatedNativeAd = NativeAdWrapper(nativeAd, nativeAdRenderer, mediatedNativeAdAssets)
        // The listener is notified before NativeAdCacheRegistry is updated.
        this.listener.onContentAdLoaded(mediatedNativeAd)
        // NativeAdCacheRegistry keeps the ad and its info only when the listener is an
        // IronSourceNativeAdListener. For any other listener it is cleared, so a previous ad is
        // not left behind.
        if (this.listener is IronSourceNativeAdListener) {
            NativeAdCacheRegistry.setAd(info)
            NativeAdCacheRegistry.setAdHolder(nativeAd)
        } else {
            NativeAdCacheRegistry.setAd(null)
            NativeAdCacheRegistry.setAdHolder(null)
        }
    }

    override fun onNativeAdLoadFailed(nativeAd: NativeAdHolder, errorCode: Int, errorMessage: String?) {
        prefetchNotifier?.notifyPrefetchFailed(errorCode, errorMessage)

        val mediatedRequestError = errorFactory.createError(errorCode, errorMessage)
        this.listener.onAdFailedToLoad(mediatedRequestError)
        // The ad is destroyed after the listener has been told of the failure.
        nativeAd.destroy()
    }

    override fun onNativeAdShown(nativeAd: NativeAdHolder, info: AdInfoData) {
        this.listener.onAdImpression()
    }

    override fun onNativeAdClicked(nativeAd: NativeAdHolder, info: AdInfoData) {
        this.listener.onAdClicked()
        // A click is reported as a click followed by leaving the application.
        this.listener.onAdLeftApplication()
    }
}
