/*
 * Picks a myTarget banner size for a mediated request, or null when none fits. selectSize decides
 * whether the app-supplied (local) or the server-supplied dimensions are used. resolveSize then
 * checks that box against the screen measured in density-independent pixels. A box that fits
 * becomes one of three fixed sizes or an orientation-based adaptive size; the adapter treats a
 * null result as an invalid request.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MediatedRequestParams;
import com.yandex.mobile.ads.mediation.base.DisplayHelper;

class MyTargetAdSizeSelector
{

    @NonNull
    private final DisplayHelper displayHelper = new DisplayHelper();

    /**
     * Returns null when either dimension is missing or exceeds the screen, or when the size is not
     * one of the three fixed ones and its height is below 50.
     */
    private @Nullable MyTargetView.AdSize resolveSize(
            final @NonNull Context context,
            final @Nullable Integer width,
            final @Nullable Integer height)
    {
        MyTargetView.AdSize adSize = null;

        boolean canMeasure = false;
        if (width != null && height != null) {
            // Display size in density-independent pixels
            int displayWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels
                    / context.getResources().getDisplayMetrics().density);
            // For example, heightPixels 2340 at density 2.625 gives 891.4, which rounds to 891 dp.
            int displayHeight = Math.round(context.getResources().getDisplayMetrics().heightPixels
                    / context.getResources().getDisplayMetrics().density);
            canMeasure = (displayWidth >= width) && (displayHeight >= height);
        }

        if (canMeasure) {
            if ((width == 728) && (height == 90)) {
                adSize = MyTargetView.AdSize.ADSIZE_728x90;
            } else if ((width == 320) && (height == 50)) {
                adSize = MyTargetView.AdSize.ADSIZE_320x50;
            } else if ((width == 300) && (height == 250)) {
                adSize = MyTargetView.AdSize.ADSIZE_300x250;
            } else if (height >= 50) {
                adSize = MyTargetView.AdSize.getAdSizeForCurrentOrientation(width, height, context);
            }
        }

        return adSize;
    }

    @Nullable MyTargetView.AdSize selectSize(
            final @NonNull Context context,
            final @NonNull MediatedRequestParams requestParams)
    {
        final Integer serverWidth = requestParams.getServerWidth();
        final Integer serverHeight = requestParams.getServerHeight();
        final Integer localWidth = requestParams.getLocalWidth();
        final Integer localHeight = requestParams.getLocalHeight();

        // Server dimensions win only when all four values are present and the local box is at
        // least as large in both directions. For example, server 320x50 with local 360x640 uses
        // 320x50, but local 300x250 is used because 300 < 320.
        final boolean shouldUseLocalParams = serverWidth == null || serverHeight == null ||
                localWidth == null || localHeight == null ||
                localWidth < serverWidth ||
                localHeight < serverHeight;

        if (shouldUseLocalParams) {
            return resolveSize(context, localWidth, localHeight);
        } else {
            return resolveSize(context, serverWidth, serverHeight);
        }
    }
}
