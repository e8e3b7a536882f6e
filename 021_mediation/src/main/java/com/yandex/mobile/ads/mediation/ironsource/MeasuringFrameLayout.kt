/*
 * FrameLayout whose measuring runs the parent's specs through LayoutSizeCalculator and then
 * measures with the adjusted specs.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

/**
 * A FrameLayout that applies internal layout size calculations during measurement.
 */
@SuppressLint("ViewConstructor")
internal class MeasuringFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * One calculator per layout, reused on every measure pass.
     */
    private val sizer = LayoutSizeCalculator()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val result = sizer.calculate(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(result.widthMeasureSpec, result.heightMeasureSpec)
    }
}
