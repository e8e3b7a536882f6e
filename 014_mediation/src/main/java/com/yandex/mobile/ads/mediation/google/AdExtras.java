/*
 * Wraps two untyped maps, extras and settings, and reads typed values out of extras by fixed keys,
 * returning null when a key is missing or holds a value of another type. Three static lookup
 * tables map corner names and media orientation names to integer codes, and the static block
 * builds them once when the class is initialised. AdSizeResolver reads both maps directly to work
 * out a banner size.
 */
package com.yandex.mobile.ads.mediation.google;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdExtras {

    /** Gravity value for each corner name. */
    @NotNull
    public static final Map GRAVITY_BY_POSITION;

    /** Corner index for each corner name. */
    @NotNull
    public static final Map POSITION_INDEX;

    /** Numeric code for each media orientation name. */
    @NotNull
    public static final Map ORIENTATION_BY_NAME;

    /**
     * Values are read with instanceof checks, so a key holding the wrong type reads as absent
     * instead of throwing a ClassCastException.
     */
    @NotNull
    public final Map extras;

    /**
     * AdSizeResolver expects width and height here as decimal strings; the getters in this class
     * never read this map.
     */
    @NotNull
    public final Map settings;

    static {
        Pair[] gravityPairs = {
                TuplesKt.to("top_left", 51),
                TuplesKt.to("top_right", 53),
                TuplesKt.to("bottom_left", 83),
                TuplesKt.to("bottom_right", 85)
        };
        GRAVITY_BY_POSITION = MapsKt.mapOf(gravityPairs);

        Pair[] positionPairs = {
                TuplesKt.to("top_left", 0),
                TuplesKt.to("top_right", 1),
                TuplesKt.to("bottom_left", 3),
                TuplesKt.to("bottom_right", 2)
        };
        POSITION_INDEX = MapsKt.mapOf(positionPairs);

        Pair[] orientationPairs = {
                TuplesKt.to("any", 1),
                TuplesKt.to("landscape", 2),
                TuplesKt.to("portrait", 3),
                TuplesKt.to("square", 4)
        };
        ORIENTATION_BY_NAME = MapsKt.mapOf(orientationPairs);
    }

    public AdExtras(Map extras, Map settings) {
        this.extras = extras;
        this.settings = settings;
    }

    /**
     * Returns the admob_content_url entry only when it is a String; any other value type gives
     * null.
     */
    @Nullable
    public final String getContentUrl() {
        Object obj = this.extras.get("admob_content_url");
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * The list is returned as stored, and its element types are not checked.
     */
    @Nullable
    public final List getContextTags() {
        Object obj = this.extras.get("context_tags");
        if (obj instanceof List) {
            return (List) obj;
        }
        return null;
    }

    /**
     * Null means the entry was absent or not a Boolean, which callers must keep apart from an
     * explicit false.
     */
    @Nullable
    public final Boolean getUserConsent() {
        Object obj = this.extras.get("user_consent");
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }

    @Nullable
    public final Boolean isAgeRestricted() {
        Object obj = this.extras.get("age_restricted_user");
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }
}
