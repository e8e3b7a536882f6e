/*
 * Picks one of three fixed SDK banner sizes for a request. resolveBannerSize reads width and
 * height as strings from the request parameters, falling back to Integer values in the consent
 * map. findClosestBannerSize keeps the supported sizes that pass a filter built from the requested
 * size and returns the one with the largest area, or null.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class BannerSizeResolver {
    /**
     * Passed in by the constructors; in this class it is only null-checked before filtering.
     */
    public final PangleAdapterHelper sizeRegistry;

    public BannerSizeResolver() {
        this(new PangleAdapterHelper());
    }

    public BannerSizeResolver(PangleAdapterHelper sizeRegistry) {
        this.sizeRegistry = sizeRegistry;
    }

    public final PAGBannerSize resolveBannerSize(PangleRequestData requestParams) {
        Map<String, String> dataExtras;
        dataExtras = requestParams.getParams();
        String width1 = dataExtras.get("width");
        // A missing key or a non-numeric string such as "320px" both give null here.
        Integer width2 = width1 != null ? StringsKt.toIntOrNull(width1) : null;
        String height1;
        height1 = dataExtras.get("height");
        Integer height2 = height1 != null ? StringsKt.toIntOrNull(height1) : null;

        Object extra;
        extra = requestParams.getConsent().get("width");
        // Consent values count only when they are already Integer objects; a String "320" there
        // becomes null.
        Integer consentWidth = extra instanceof Integer ? (Integer) extra : null;
        extra = requestParams.getConsent().get("height");
        Integer consentHeight = extra instanceof Integer ? (Integer) extra : null;
        PAGBannerSize resolvedSize = null;
        // Both parsed parameters must be present. If either is null, both dimensions come from the
        // consent map, even when one parameter was valid.
        if (width2 != null && height2 != null) {
            resolvedSize = findClosestBannerSize(width2, height2);
        } else {
            resolvedSize = findClosestBannerSize(consentWidth, consentHeight);
        }
        return resolvedSize;
    }

    /**
     * Returns null when either dimension is null or when no supported size passes the filter.
     */
    public final PAGBannerSize findClosestBannerSize(Integer width, Integer height) {
        PAGBannerSize result = null;
        if (width != null && height != null) {
            PangleSize bannerLatestSize = new PangleSize(width, height);
            List<PAGBannerSize> bannerSizes = CollectionsKt.listOf(PAGBannerSize.BANNER_W_320_H_50, PAGBannerSize.BANNER_W_300_H_250,
                    PAGBannerSize.BANNER_W_728_H_90);
            // For three sizes, Kotlin's mapCapacity gives 5, which is raised to the minimum of 16.
            int mapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bannerSizes, 10)), 16);
            LinkedHashMap<PangleSize, PAGBannerSize> adaptedToOriginalMap = new LinkedHashMap<>(mapCapacity);
            Iterator iterator = bannerSizes.iterator();
            while (iterator.hasNext()) {
                PAGBannerSize bannerSize = (PAGBannerSize) iterator.next();
                adaptedToOriginalMap.put(new PangleSize(bannerSize.getWidth(), bannerSize.getHeight()), bannerSize);
            }
            Set<PangleSize> supportedSizes = adaptedToOriginalMap.keySet();
            this.sizeRegistry.getClass();
            // among the filtered sizes, the first one with the largest area wins
            Iterator<PangleSize> candidates = SequencesKt.filter(CollectionsKt.asSequence(supportedSizes),
                    new PangleSizeFilter(bannerLatestSize)).iterator();
            PangleSize closestSize;
            if (!candidates.hasNext()) {
                closestSize = null;
            } else {
                closestSize = candidates.next();
                if (candidates.hasNext()) {
                    int maxArea = closestSize.area;
                    do {
                        PangleSize candidate = candidates.next();
                        int candidateArea = candidate.area;
                        // The strict comparison keeps the earlier size on equal areas, following
                        // list order 320x50, 300x250, 728x90.
                        if (maxArea < candidateArea) {
                            closestSize = candidate;
                            maxArea = candidateArea;
                        }
                    } while (candidates.hasNext());
                }
            }
            // The map turns the chosen internal size back into the SDK constant it was built from.
            result = closestSize != null ? adaptedToOriginalMap.get(closestSize) : null;
        }
        return result;
    }
}
