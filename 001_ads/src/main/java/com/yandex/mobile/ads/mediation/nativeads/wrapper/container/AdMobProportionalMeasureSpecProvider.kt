/*
 * Derives the measure specs for a view that must keep an aspect ratio. When exactly one side is
 * exact and the other is open, the open side gets an exact size computed from the ratio. That size
 * is capped by the available space under AT_MOST. In every other case, both specs are returned
 * unchanged.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec

internal class AdMobProportionalMeasureSpecProvider(aspectRatio: Float) {
    /**
     * One holder is reused for every call, so each result is overwritten by the next call and must
     * be read right away.
     */
    private val measureSpecHolder = MeasureSpecHolder()
    private val aspectRatioSizeProvider = AdMobAspectRatioSizeProvider(aspectRatio)

    private fun calculateMeasureSpec(
        expectedSize: Int,
        availableSize: Int,
        measureMode: Int,
    ): Int {
        // The result is always EXACTLY, even when the parent allowed AT_MOST or UNSPECIFIED.
        return makeMeasureSpec(
            normalizeSize(expectedSize, availableSize, measureMode),
            MeasureSpec.EXACTLY,
        )
    }

    private fun isUnknownSizeMeasureMode(measureMode: Int): Boolean {
        return measureMode == MeasureSpec.AT_MOST || measureMode == MeasureSpec.UNSPECIFIED
    }

    private fun normalizeSize(expectedSize: Int, availableSize: Int, measureMode: Int): Int {
        // UNSPECIFIED imposes no limit, so only AT_MOST caps the computed size at the available
        // size.
        return if (measureMode == MeasureSpec.AT_MOST) {
            minOf(availableSize, expectedSize)
        } else {
            expectedSize
        }
    }

    fun provideMeasureSpec(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): MeasureSpecHolder {
        var finalWidthMeasureSpec = widthMeasureSpec
        var finalHeightMeasureSpec = heightMeasureSpec

        val widthMode = getMode(widthMeasureSpec)
        val heightMode = getMode(heightMeasureSpec)

        val widthSize = getSize(widthMeasureSpec)
        val heightSize = getSize(heightMeasureSpec)

        // If both sides are EXACTLY, or both are open, neither flag is set and the original specs
        // pass through untouched.
        val isWidthFixed = widthMode == MeasureSpec.EXACTLY &&
                isUnknownSizeMeasureMode(heightMode)

        val isHeightFixed = heightMode == MeasureSpec.EXACTLY &&
                isUnknownSizeMeasureMode(widthMode)

        if (isWidthFixed) {
            // For example, width EXACTLY 320 and height AT_MOST 100 give a ratio height of 180,
            // capped to EXACTLY 100, and the width stays 320.
            val height = aspectRatioSizeProvider.getHeight(widthSize)
            finalHeightMeasureSpec = calculateMeasureSpec(height, heightSize, heightMode)
        } else if (isHeightFixed) {
            val width = aspectRatioSizeProvider.getWidth(heightSize)
            finalWidthMeasureSpec = calculateMeasureSpec(width, widthSize, widthMode)
        }

        return measureSpecHolder.apply {
            this.widthMeasureSpec = finalWidthMeasureSpec
            this.heightMeasureSpec = finalHeightMeasureSpec
        }
    }

    internal class MeasureSpecHolder {
        var widthMeasureSpec: Int = 0
        var heightMeasureSpec: Int = 0
    }
}
