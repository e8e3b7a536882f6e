package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the first child's visibility in line with its own first child,
 * showing it when that inner child is invisible.
 *
 * @param context Android context used by the layout.
 */
public final class VisibilityFixFrameLayout extends FrameLayout {
    public VisibilityFixFrameLayout(@NotNull Context context) {
        super(context);
    }

    /**
     * Acts only when the layout bounds changed; otherwise the visibility stays as last set.
     */
    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            View childAt = getChildAt(0);
            if (childAt != null) {
                // Only a ViewGroup first child is adjusted; any other view, or an empty group, is
                // left alone.
                if (childAt instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) childAt;
                    View childAt2 = viewGroup.getChildAt(0);
                    if (childAt2 != null) {
                        int visibility = childAt2.getVisibility();
                        // 4 is View.INVISIBLE. The wrapper is then made VISIBLE (0) instead of
                        // copying it, while GONE and VISIBLE are copied as they are.
                        if (visibility == View.INVISIBLE) {
                            viewGroup.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            viewGroup.setVisibility(visibility);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
    }
}
