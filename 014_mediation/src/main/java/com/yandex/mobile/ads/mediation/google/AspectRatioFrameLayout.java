/*
 * Frame layout that, while measuring, derives one side from the other using the stored aspect
 * ratio, taken as width divided by height, when only one side is exact. The ratio lives in a
 * GoogleBannerSizeConfig built from the constructor argument and is read on every measure pass.
 * When both sides or neither side are exact, the specs reach FrameLayout unchanged.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * Frame layout that enforces a configured aspect ratio.
 *
 * @param context Android context used by the layout.
 * @param requestedAspectRatio configured aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    /** Cached aspect ratio measurements. */
    @NotNull
    public final GoogleBannerSizeConfig aspectRatio;

    public AspectRatioFrameLayout(@NotNull Context context, float requestedAspectRatio) {
        super(context);
        this.aspectRatio = new GoogleBannerSizeConfig(requestedAspectRatio);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        GoogleBannerSizeConfig aspectRatio = this.aspectRatio;
        aspectRatio.getClass();
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // When only one side is exact, derive the other side from the aspect ratio.
        if (widthMode == View.MeasureSpec.EXACTLY && (heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED)) {
            // For example, an exact width of 320 with ratio 1.5 gives height round(213.33), which
            // is 213.
            int height = MathKt.roundToInt(widthSize / aspectRatio.aspectRatio.aspectRatio);
            if (heightMode == View.MeasureSpec.AT_MOST) {
                // Under AT_MOST the derived height is capped at the parent's limit, so the ratio
                // yields to fit; UNSPECIFIED leaves it uncapped.
                height = Math.min(heightSize, height);
            }
            // Making the spec EXACTLY forces FrameLayout to use the derived size instead of
            // measuring children to find one.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (heightMode == View.MeasureSpec.EXACTLY && (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.UNSPECIFIED)) {
            // For example, an exact height of 50 with ratio 6.4 gives width 320.
            int width = MathKt.roundToInt(heightSize * aspectRatio.aspectRatio.aspectRatio);
            if (widthMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(widthSize, width);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        aspectRatio.emptyConfig.getClass();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
