/*
 * Copies the ad's main and secondary bitmaps once, at construction, and every reader shares these
 * copies; a copy that runs out of memory is left null.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.graphics.Bitmap

import com.startapp.sdk.ads.nativead.NativeAdDetails

class StartAppImageProvider(nativeAdDetails: NativeAdDetails) {

    val imageBitmap: Bitmap? = createBitmapCopy(nativeAdDetails.imageBitmap)
    val iconBitmap: Bitmap? = createBitmapCopy(nativeAdDetails.secondaryImageBitmap)

    private fun createBitmapCopy(bitmap: Bitmap?): Bitmap? {
        return try {
            bitmap?.copy(bitmap.config!!, bitmap.isMutable)
        } catch (error: OutOfMemoryError) {
            null
        }
    }
}
