/*
 * Picks a Vungle banner size for a request. resolveAdSize reads width and height from the server
 * parameters and falls back to the client parameters. getAdSize then turns the chosen pair into a
 * standard or custom VungleAdSize by comparing it with the screen size in density-independent
 * pixels.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.vungle.ads.VungleAdSize;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSizeResolver {

    @NotNull
    public final AdSizeHelper sizeHelper;

    public AdSizeResolver(@NotNull AdSizeHelper sizeHelper) {
        this.sizeHelper = sizeHelper;
    }

    public AdSizeResolver() {
        this(new AdSizeHelper());
    }

    /**
     * Server values arrive as strings and are parsed. A missing key or non-numeric text leaves
     * that dimension null, because the exception is swallowed. Client values are taken only when
     * already boxed as Integer, so a Long or a String there is ignored.
     */
    @Nullable
    public final VungleAdSize resolveAdSize(@NotNull VungleRequestParams requestParams) {
        Integer w = null;
        try {
            String str = requestParams.serverParams.get("width");
            w = str != null ? Integer.parseInt(str) : null;
        } catch (Exception ignored) {
        }

        Integer h = null;
        try {
            String str = requestParams.serverParams.get("height");
            h = str != null ? Integer.parseInt(str) : null;
        } catch (Exception ignored) {
        }

        Integer sizeWidth = null;
        try {
            Object cp = requestParams.clientParams.get("width");
            if (cp instanceof Integer) {
                sizeWidth = (Integer) cp;
            }
        } catch (Exception ignored) {
        }

        Integer sizeHeight = null;
        try {
            Object cp = requestParams.clientParams.get("height");
            if (cp instanceof Integer) {
                sizeHeight = (Integer) cp;
            }
        } catch (Exception ignored) {
        }

        // Server-provided size wins when both dimensions are present
        if (w != null && h != null) {
            return getAdSize(w, h);
        } else {
            // If the server gave only one dimension, it is discarded and both client values are
            // used instead. With neither side complete, getAdSize returns null.
            return getAdSize(sizeWidth, sizeHeight);
        }
    }

    /**
     * Returns null unless both dimensions are given.
     */
    @Nullable
    public final VungleAdSize getAdSize(@Nullable Integer width, @Nullable Integer height) {
        if (width != null && height != null) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

            // Screen size in dp is pixels divided by density, rounded. For example, 1080 px at
            // density 3.0 gives 360.
            int deviceWidth = MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
            int deviceHeight = MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density);


            // Only sizes that fit on the screen can map to a standard size. Anything larger
            // becomes a custom size with the requested numbers.
            if (width <= deviceWidth && height <= deviceHeight) {
                if (height >= 50 && height <= 60) {
                    // until excludes 320, so widths 300 to 319 give BANNER_SHORT. Traced: 320x50
                    // gives BANNER, 300x50 gives BANNER_SHORT, and 90x50 or 400x50 gives a custom
                    // size.
                    return width == 320 ? VungleAdSize.BANNER : (RangesKt.until(300, 320).contains(width) ? VungleAdSize.BANNER_SHORT : VungleAdSize.Companion.getAdSizeWithWidthAndHeight(width, height));
                } else {
                    return VungleAdSize.Companion.getAdSizeWithWidthAndHeight(width, height);
                }
            } else {
                return VungleAdSize.Companion.getAdSizeWithWidthAndHeight(width, height);
            }
        } else {
            return null;
        }
    }
}
