/*
 * Turns requested banner dimensions into a UnityBannerSize, or null when no usable pair exists.
 * String server extras win when both parse, otherwise integer local options are used. The chosen
 * pair must fit the screen measured in dp.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.unity3d.services.banners.UnityBannerSize;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSizeResolver {

    @NotNull
    public final SizeHelper sizeHelper;

    public BannerSizeResolver(@NotNull SizeHelper sizeHelper) {
        this.sizeHelper = sizeHelper;
    }

    public BannerSizeResolver() {
        this(new SizeHelper());
    }

    @Nullable
    public final UnityBannerSize resolveSize(@NotNull PlacementIdParser params) {
        Integer width = null;
        try {
            String extraWidth = params.extras.get("width");
            // A missing or non-numeric extra leaves width null instead of failing, which sends the
            // choice to the options pair.
            width = extraWidth != null ? Integer.parseInt(extraWidth) : null;
        } catch (Exception e) {
            width = null;
        }

        Integer height = null;
        try {
            String extraHeight = params.extras.get("height");
            height = extraHeight != null ? Integer.parseInt(extraHeight) : null;
        } catch (Exception e) {
            height = null;
        }

        Object rawWidth = params.options.get("width");
        // Only boxed Integer options count; a Long or String stored under the same key is treated
        // as absent.
        Integer optionWidth = rawWidth instanceof Integer ? (Integer) rawWidth : null;

        Object rawHeight = params.options.get("height");
        Integer optionHeight = rawHeight instanceof Integer ? (Integer) rawHeight : null;

        // Sources are never mixed: extras width "320" with no height makes both dimensions come
        // from options.
        return width != null && height != null
                ? resolveSize(width, height)
                : resolveSize(optionWidth, optionHeight);
    }

    @Nullable
    public final UnityBannerSize resolveSize(@Nullable Integer width, @Nullable Integer height) {
        if (width == null || height == null) {
            return null;
        }

        SizeHelper helper = this.sizeHelper;
        int w = width;
        int h = height;
        helper.getClass();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by density give dp, e.g. 1080 px at density 2.75 is 392.7, rounded to
        // 393, so width 320 fits.
        int screenWidth = MathKt.roundToInt((float) metrics.widthPixels / metrics.density);
        int screenHeight = MathKt.roundToInt((float) metrics.heightPixels / metrics.density);

        // Both bounds are inclusive; null is returned when either dimension exceeds the screen.
        return w <= screenWidth && h <= screenHeight
                ? new UnityBannerSize(width, height)
                : null;
    }
}
