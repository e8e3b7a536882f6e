/*
 * Turns a pair of measure specs into a pair where a side left open is fixed from the other side by
 * a 16:9 ratio, and returns the pair in a MeasuredSize. calculate writes into one shared
 * MeasuredSize instance, so each call overwrites the values returned by the previous one. Callers
 * must read the values before calling again, and one calculator should not serve several threads.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.view.View;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class LayoutSizeCalculator {

    @NotNull
    public final MeasuredSize calculate(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // when only one side is fixed, derive the other from a 16:9 aspect ratio
        if (widthMode == View.MeasureSpec.EXACTLY
                && (heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED)) {
            // 1.7777778 is 16/9, and the result is rounded to the nearest int; a width of 1280
            // gives 720.
            int calculatedHeight = MathKt.roundToInt(width / 1.7777778F);
            if (heightMode == View.MeasureSpec.AT_MOST) {
                // AT_MOST caps the derived height: a width of 1280 with at most 500 gives 500,
                // while UNSPECIFIED keeps 720.
                calculatedHeight = Math.min(height, calculatedHeight);
            }
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY);
        } else if (heightMode == View.MeasureSpec.EXACTLY
                && (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.UNSPECIFIED)) {
            // A height of 360 gives 640.
            int calculatedWidth = MathKt.roundToInt(height * 1.7777778F);
            if (widthMode == View.MeasureSpec.AT_MOST) {
                calculatedWidth = Math.min(width, calculatedWidth);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(calculatedWidth, View.MeasureSpec.EXACTLY);
        }
        // If both sides are exact, or neither is, both specs pass through unchanged.
        measuredSize.setWidthMeasureSpec(widthMeasureSpec);
        measuredSize.setHeightMeasureSpec(heightMeasureSpec);
        return measuredSize;
    }

    /**
     * Mutable holder whose values change on every calculate call of the owning calculator.
     */
    public static final class MeasuredSize {

        private int widthMeasureSpec;
        private int heightMeasureSpec;

        public final int getWidthMeasureSpec() {
            return widthMeasureSpec;
        }

        public final void setWidthMeasureSpec(int widthMeasureSpec) {
            this.widthMeasureSpec = widthMeasureSpec;
        }

        public final int getHeightMeasureSpec() {
            return heightMeasureSpec;
        }

        public final void setHeightMeasureSpec(int heightMeasureSpec) {
            this.heightMeasureSpec = heightMeasureSpec;
        }
    }

    @NotNull
    private final MeasuredSize measuredSize = new MeasuredSize();

    @NotNull
    private final SizeHelperMarker sizeHelper = new SizeHelperMarker();
}
