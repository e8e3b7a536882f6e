/*
 * Turns one StartApp native ad's details into the mediation asset bundle. Text fields are copied
 * straight across. The icon and main image are built only when the ad has a non-empty URL and the
 * image provider holds a bitmap for it. The bitmaps come from StartAppImageProvider, so the caller
 * builds that provider first and passes it in with the details.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.startapp.sdk.ads.nativead.NativeAdDetails

class StartAppAdAssetsCreator(context: Context) {

    /**
     * Taken from the application context rather than the passed one, and used only to wrap bitmaps
     * as drawables.
     */
    private val resources: Resources = context.applicationContext.resources

    private fun getIcon(
        nativeAdDetails: NativeAdDetails,
        imageProvider: StartAppImageProvider
    ): MediatedNativeAdImage? =
        nativeAdDetails.secondaryImageUrl?.let { secondaryImageUrl ->
            getMediatedImage(secondaryImageUrl, imageProvider.iconBitmap)
        }

    private fun getImage(
        nativeAdDetails: NativeAdDetails,
        imageProvider: StartAppImageProvider
    ): MediatedNativeAdImage? =
        nativeAdDetails.imageUrl?.let { imageUrl ->
            getMediatedImage(imageUrl, imageProvider.imageBitmap)
        }

    /**
     * Returns null when the URL is empty or the bitmap is null (for example, a copy that ran out
     * of memory); otherwise the URL and a drawable of the bitmap go into one image.
     */
    private fun getMediatedImage(url: String, bitmap: Bitmap?): MediatedNativeAdImage? =
        url.takeIf { it.isNotEmpty() }?.let {
            bitmap?.let {
                val image = BitmapDrawable(resources, bitmap)
                MediatedNativeAdImage.Builder(url)
                    .setDrawable(image)
                    .build()
            }
        }

    private fun getStarRating(nativeAdDetails: NativeAdDetails): String? {
        // A rating of 0 or below counts as absent and gives null, while 4.5f becomes "4.5".
        return nativeAdDetails.rating.takeIf { it > 0f }?.toString()
    }

    fun createMediatedNativeAdAssets(
        nativeAdDetails: NativeAdDetails,
        imageProvider: StartAppImageProvider
    ): MediatedNativeAdAssets = MediatedNativeAdAssets.Builder()
        .setBody(nativeAdDetails.description)
        .setDomain(nativeAdDetails.category)
        .setIcon(getIcon(nativeAdDetails, imageProvider))
        .setImage(getImage(nativeAdDetails, imageProvider))
        .setRating(getStarRating(nativeAdDetails))
        .setReviewCount(nativeAdDetails.installs)
        .setTitle(nativeAdDetails.title)
        .build()

}
