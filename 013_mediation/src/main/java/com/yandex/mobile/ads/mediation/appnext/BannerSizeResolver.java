/*
 * Turns requested banner dimensions into one of three Appnext BannerSize constants.
 * resolveBannerSize prefers width and height given as strings in stringParams, falling back to
 * Integer values in extras when either string is missing or unparseable. findBestBannerSize then
 * rejects sizes larger than the screen in density-independent units and, among the candidates that
 * pass BannerSizeFilter against the request, picks the one with the largest area. Null at any step
 * means no banner size, which the banner adapter treats as invalid parameters.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.res.Resources;

import com.appnext.banners.BannerSize;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class BannerSizeResolver {

    public final BannerSizeHelper sizeHelper;

    public BannerSizeResolver(BannerSizeHelper sizeHelper) {
        this.sizeHelper = sizeHelper;
    }

    public BannerSizeResolver() {
        this(new BannerSizeHelper());
    }

    public final BannerSize resolveBannerSize(AdRequestParams params) {
        Integer width = null;

        try {
            String widthParam = (String) params.stringParams.get("width");

            if (widthParam != null) {
                // A non-numeric value such as "320px" throws NumberFormatException, caught below,
                // leaving width null.
                width = Integer.parseInt(widthParam);
            }
        } catch (Exception e) {
            // Ignore
        }

        Integer extra = null;

        try {
            String heightParam = (String) params.stringParams.get("height");

            if (heightParam != null) {
                extra = Integer.parseInt(heightParam);
            }
        } catch (Exception e) {
            // Ignore
        }

        var extrasWidth = params.extras.get("width");
        // Only a real Integer is accepted; a Long or a String under this key gives null.
        Integer extraWidth = extrasWidth instanceof Integer ? (Integer)extrasWidth : null;

        var extrasHeight = params.extras.get("height");
        Integer extraHeight = extrasHeight instanceof Integer ? (Integer)extrasHeight : null;

        // The string values win only when both parse; e.g. width "320" with height "abc" falls
        // back to the extras pair, which itself yields null if either extra is missing.
        return width != null && extra != null ? this.findBestBannerSize(width, extra) : this.findBestBannerSize(extraWidth, extraHeight);
    }

    public final BannerSize findBestBannerSize(Integer requestedWidth, Integer requestedHeight) {
        // Either dimension missing yields null.
        if (requestedWidth != null && requestedHeight != null) {

            var bannerSize = new BannerSizeKey(requestedWidth, requestedHeight);
            this.sizeHelper.getClass();

            var metrics = Resources.getSystem().getDisplayMetrics();
            // Pixels are divided by density to compare in dp: 1080 px at density 3.0 gives 360.
            int screenWidth = MathKt.roundToInt((metrics.widthPixels / metrics.density));
            int screenHeight = MathKt.roundToInt((metrics.heightPixels / metrics.density));

            // A request wider or taller than the screen is rejected outright, e.g. 400 wide on a
            // 360-wide screen.
            if (bannerSize.width > screenWidth || bannerSize.height > screenHeight) {
                return null;
            }
            // Only these three constants are candidates.
            var sizes = CollectionsKt.listOf(new BannerSize[]{BannerSize.BANNER, BannerSize.MEDIUM_RECTANGLE, BannerSize.LARGE_BANNER});

            // Insertion order is kept, so candidates are visited in list order; capacity follows
            // the Kotlin map-sizing helper with a floor of 16.
            var destination = new LinkedHashMap<BannerSizeKey, BannerSize>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sizes, 10)), 16));

            for (var bannerSizeIterable : sizes) {
                // Each key takes L() as width and M() as height; two constants with equal keys
                // would collapse into the later one.
                destination.put(new BannerSizeKey(bannerSizeIterable.L(), bannerSizeIterable.M()), bannerSizeIterable);
            }
            var values = destination.keySet();
            this.sizeHelper.getClass();

            // Among the fitting sizes, take the one with the largest area
            var iterator = SequencesKt.filter(CollectionsKt.asSequence(values), new BannerSizeFilter(bannerSize)).iterator();

            Object match;
            // No candidate passing the filter means the result is null.
            if (!iterator.hasNext()) {
                match = null;
            } else {
                var result = iterator.next();
                if (iterator.hasNext()) {
                    // The running maximum starts at the first candidate's area.
                    int area = ((BannerSizeKey)result).area;

                    do {
                        var next = iterator.next();
                        int nextArea = ((BannerSizeKey)next).area;

                        // Strict comparison keeps the first of equal areas; e.g. keys 320x50
                        // (16000) and 300x250 (75000) would yield 300x250.
                        if (area < nextArea) {
                            area = nextArea;
                            result = next;
                        }

                    } while (iterator.hasNext());
                }

                match = result;
            }

            var bannerSizeKey = (BannerSizeKey) match;
            // Maps the winning key back to its BannerSize constant.
            return bannerSizeKey != null ? (BannerSize)destination.get(bannerSizeKey) : null;
        } else {
            return null;
        }
    }
}
