/*
 * Chooses a fixed AdMob banner size from request data and accepts it only if it fits the screen
 * measured in density-independent pixels. Width and height come first from settings as decimal
 * strings, and from extras as Integer values when either setting is missing or unparseable. The
 * two-argument resolveSize does the screen check, and a null result means there is no usable size.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import java.util.Map;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSizeResolver {
    @NotNull
    public final GoogleScreenSizeProvider screenSizer;

    public AdSizeResolver(@NotNull GoogleScreenSizeProvider screenSizer) {
        this.screenSizer = screenSizer;
    }

    public AdSizeResolver() {
        this(new GoogleScreenSizeProvider());
    }

    @Nullable
    public final AdSize resolveSize(@NotNull AdExtras adExtras) {
        Integer width = null;
        try {
            // A non-numeric string makes parseInt throw and a non-String value makes the cast
            // throw; the catch swallows both and leaves width null.
            String stringWidth = (String) adExtras.settings.get("width");
            if (stringWidth != null) {
                width = Integer.parseInt(stringWidth);
            }
        } catch (Exception ignore) {
        }

        Integer height = null;
        try {
            String stringHeight = (String) adExtras.settings.get("height");
            if (stringHeight != null) {
                height = Integer.parseInt(stringHeight);
            }
        } catch (Exception ignore) {
        }

        Map map = adExtras.extras;
        Object extrasWidth = map.get("width");
        Integer intWidth = extrasWidth instanceof Integer ? (Integer) extrasWidth : null;
        Object extrasHeight = map.get( "height");
        Integer intHeight = extrasHeight instanceof Integer ? (Integer) extrasHeight : null;
        // Settings win only when both dimensions parsed; a single parsed value is discarded and
        // the pair from extras is used instead.
        return (width != null && height != null) ?
                resolveSize(width, height) : resolveSize(intWidth, intHeight);
    }

    @Nullable
    public final AdSize resolveSize(@Nullable Integer width, @Nullable Integer height) {
        if (width == null || height == null) {
            return null;
        }
        this.screenSizer.getClass();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by density gives dp, for example 1080 px at density 2.75 gives 392.7,
        // rounded to 393, so a banner 400 wide is rejected.
        int screenWidth = MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
        int screenHeight = MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        // Both sides must fit, and a side equal to the screen size is still accepted.
        if (width.intValue() <= screenWidth && height.intValue() <= screenHeight) {
            return new AdSize(width.intValue(), height.intValue());
        }
        return null;
    }
}
