/*
 * Turns myTarget native ad callbacks into calls on the mediation native listener held by
 * nativeAdContext. On load, it passes the raw NativeAd to adLoadCallback and maps the promo banner
 * into MediatedNativeAdAssets. It then wraps the ad in a MyTargetNativeAd with a NativeAdBundle
 * and reports it as an app install ad or a content ad. Errors, clicks and impressions are
 * forwarded, and video events are ignored.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner

internal class MyTargetNativeAdListener(
    private val nativeAdContext: NativeAdContext,
    private val adLoadCallback: (NativeAd) -> Unit,
) : NativeAd.NativeAdListener {

    override fun onLoad(banner: NativePromoBanner, ad: NativeAd) {
        val bannerWrapper = NativePromoBannerWrapper(banner)
        val adWrapper = NativeAdWrapper(bannerWrapper, ad)

        // The callback runs before the listener is notified, so whoever holds it has the ad before
        // a loaded event goes out.
        adLoadCallback.invoke(ad)

        val imageMapper = nativeAdContext.imageMapper

        // A banner without an icon or image passes null to createImage. A rating of 4.5 is sent as
        // "4.5", but a rating or vote count of 0 is sent as null.
        val assets = MediatedNativeAdAssets.Builder()
            .setAge(banner.ageRestrictions)
            .setBody(banner.description)
            .setCallToAction(banner.ctaText)
            .setDomain(NativeAdMapper.buildDescription(bannerWrapper))
            .setIcon(
                imageMapper.createImage(
                    banner.icon?.let { ImageDataHolder(it) }
                )
            )
            .setImage(
                imageMapper.createImage(
                    banner.image?.let { ImageDataHolder(it) }
                )
            )
            .setMedia(
                if (banner.hasVideo() || banner.cards.isNotEmpty()) {
                    // Only a 16:9 aspect ratio is declared, whether the media is video or cards. A
                    // banner with neither gets no media.
                    MediatedNativeAdMedia.Builder(16.0f / 9.0f).build()
                } else {
                    null
                }
            )
            .setRating(
                if (banner.rating > 0f) banner.rating.toString() else null
            )
            .setReviewCount(
                if (banner.votes > 0) banner.votes.toString() else null
            )
            .setSponsored(banner.advertisingLabel)
            .setTitle(banner.title)
            .setWarning(banner.disclaimer)
            .build()

        val bundle = NativeAdBundle(adWrapper, NativeAdLoader())

        val nativeAd = MyTargetNativeAd(adWrapper, bundle, assets)

        // "store" navigation marks an app install ad
        if (banner.navigationType == "store") {
            nativeAdContext.nativeListener.onAppInstallAdLoaded(nativeAd)
        } else {
            nativeAdContext.nativeListener.onContentAdLoaded(nativeAd)
        }
    }

    override fun onNoAd(e: IAdLoadingError, ad: NativeAd) {
        val message = e.message
        // The SDK's message text becomes a request error.
        nativeAdContext.nativeListener.onAdFailedToLoad(MediatedErrorFactory.createRequestError(message))
    }

    override fun onClick(ad: NativeAd) {
        // Each click is reported both as a click and as leaving the application.
        nativeAdContext.nativeListener.onAdClicked()
        nativeAdContext.nativeListener.onAdLeftApplication()
    }

    override fun onShow(ad: NativeAd) {
        nativeAdContext.nativeListener.onAdImpression()
    }

    override fun onVideoPlay(ad: NativeAd) {
    }

    override fun onVideoPause(ad: NativeAd) {
    }

    override fun onVideoComplete(ad: NativeAd) {
    }
}
