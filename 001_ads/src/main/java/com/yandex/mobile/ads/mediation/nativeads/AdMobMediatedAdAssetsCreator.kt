/*
 * Copies the fields of an AdMob native ad into mediated asset form, dropping values that cannot be
 * used. Text fields pass through unchanged, while domain, images, media and rating each go through
 * a helper that returns null when the source lacks what is needed.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediatedAdAssetsCreator {
    companion object {
        /**
         * A star rating equal to this is treated as no rating.
         */
        private const val INVALID_RATING = 0.0
    }

    private fun getDomain(nativeAd: NativeAd): String? {
        // The store name wins; the advertiser is used only when the store is null.
        return nativeAd.store ?: nativeAd.advertiser
    }

    private fun getIcon(icon: NativeAd.Image?): MediatedNativeAdImage? {
        return icon?.let { getNativeAdImage(it) }
    }

    /**
     * Only the first image is kept; a null or empty list gives null.
     */
    private fun getImage(images: List<NativeAd.Image>?): MediatedNativeAdImage? {
        return images
            ?.firstOrNull()
            ?.let { getNativeAdImage(it) }
    }

    /**
     * An image needs both a drawable and a non-empty URL. Its size is the drawable's intrinsic
     * size, which Android reports as -1 when the drawable has none.
     */
    private fun getNativeAdImage(image: NativeAd.Image): MediatedNativeAdImage? {
        val imageUrl = image.uri?.toString()
        val imageWidth = image.drawable?.intrinsicWidth
        val imageHeight = image.drawable?.intrinsicHeight
        val imageDrawable = image.drawable
        return if (imageDrawable != null && imageUrl != null && imageUrl.isNotEmpty()) {
            with(MediatedNativeAdImage.Builder(imageUrl)) {
                imageWidth?.let { setWidth(it) }
                imageHeight?.let { setHeight(it) }
                setDrawable(imageDrawable)
                build()
            }
        } else {
            null
        }
    }

    private fun getMedia(nativeAd: NativeAd): MediatedNativeAdMedia? {
        val mediaContent = nativeAd.mediaContent
        // Media is produced only for video content and carries just the aspect ratio.
        return if (mediaContent?.hasVideoContent() == true) {
            val aspectRatio = mediaContent.aspectRatio
            with(MediatedNativeAdMedia.Builder(aspectRatio)) {
                build()
            }
        } else {
            null
        }
    }

    private fun getStarRating(nativeAd: NativeAd): String? {
        val starRating: Double? = nativeAd.starRating
        // Example: 4.5 becomes "4.5", while 0.0 or null becomes null.
        return if (starRating != INVALID_RATING && starRating != null) {
            starRating.toString()
        } else {
            null
        }
    }

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets {
        return with(MediatedNativeAdAssets.Builder()) {
            setBody(nativeAd.body)
            setCallToAction(nativeAd.callToAction)
            setDomain(getDomain(nativeAd))
            setIcon(getIcon(nativeAd.icon))
            setImage(getImage(nativeAd.images))
            setMedia(getMedia(nativeAd))
            setPrice(nativeAd.price)
            setRating(getStarRating(nativeAd))
            setTitle(nativeAd.headline)
            build()
        }
    }
}
