/*
 * Puts a StartApp bitmap into a media view as a full-size image view and removes it again, finding
 * that view by a fixed id. Each wrap call adds a new child. Unwrap removes only the first view
 * found with that id and does nothing when none is found.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.yandex.mobile.ads.nativeads.MediaView

class StartAppMediaViewWrapper {

    companion object {
        private const val STARTAPP_IMAGE_VIEW_ID: Int = 2310
    }

    private fun createConfiguredStartAppImageView(context: Context, imageBitmap: Bitmap): ImageView {
        return ImageView(context).apply {
            adjustViewBounds = true
            // Center crop fills the whole view and trims whatever overflows rather than leaving
            // empty bands.
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(imageBitmap)
        }
    }

    fun wrapStartAppImageIntoMediaView(yandexMediaView: MediaView, imageBitmap: Bitmap) {
        val context = yandexMediaView.context
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val configuredImageView = createConfiguredStartAppImageView(context, imageBitmap)
        configuredImageView.id = STARTAPP_IMAGE_VIEW_ID
        yandexMediaView.addView(configuredImageView, layoutParams)
    }

    fun unwrapStartAppImageFromMediaView(yandexMediaView: MediaView) {
        // This is null when nothing was wrapped, so unwrapping before wrapping, or a second time,
        // does nothing.
        val startAppImageView = yandexMediaView.findViewById<View?>(STARTAPP_IMAGE_VIEW_ID)
        if (startAppImageView != null) {
            yandexMediaView.removeView(startAppImageView)
        }
    }

}
