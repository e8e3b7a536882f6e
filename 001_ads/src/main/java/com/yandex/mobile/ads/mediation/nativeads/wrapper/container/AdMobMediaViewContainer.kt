package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

/**
 * The only constructor also takes an aspect ratio, so the view cannot be inflated from XML; the
 * lint warning about the standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class AdMobMediaViewContainer(
    context: Context,
    aspectRatio: Float,
) : FrameLayout(context) {
    private val proportionalMeasureSpecProvider = AdMobProportionalMeasureSpecProvider(
        aspectRatio = aspectRatio,
    )

    /**
     * Rewrites the parent's specs so that one side follows the other through the aspect ratio,
     * then lets FrameLayout measure its children with the adjusted specs.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecHolder = proportionalMeasureSpecProvider
            .provideMeasureSpec(
                widthMeasureSpec = widthMeasureSpec,
                heightMeasureSpec = heightMeasureSpec,
            )
        super.onMeasure(measureSpecHolder.widthMeasureSpec, measureSpecHolder.heightMeasureSpec)
    }
}
