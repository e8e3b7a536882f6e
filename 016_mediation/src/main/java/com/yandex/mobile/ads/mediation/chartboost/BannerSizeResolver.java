/*
 * Picks a Chartboost banner size for a request. resolveBannerSize reads width and height from the
 * request parameters as strings, falling back to integer settings. findBannerSize rejects sizes
 * larger than the screen in dp, then chooses the largest-area SDK size that SizeFitFilter accepts
 * for the requested dimensions. A null result means no usable size, which the banner adapter
 * reports as an invalid request.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.chartboost.sdk.ads.Banner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerSizeResolver {

    @NotNull
    public final SizeTable sizeTable;

    public BannerSizeResolver() {
        this(new SizeTable());
    }

    public BannerSizeResolver(
            @NotNull SizeTable sizeTable
    ) {
        this.sizeTable = sizeTable;
    }

    @Nullable
    public final Banner.BannerSize resolveBannerSize(@NotNull ChartboostParams params) {
        Integer width;
        // Missing or non-numeric text, such as 320dp, yields null instead of throwing.
        try {
            String widthString = params.parameters.get("width");
            width = widthString != null ? Integer.parseInt(widthString) : null;
        } catch (Exception e) {
            width = null;
        }

        Integer height;
        try {
            String heightString = params.parameters.get("height");
            height = heightString != null ? Integer.parseInt(heightString) : null;
        } catch (Exception e) {
            height = null;
        }

        Integer customWidth;
        try {
            // A settings value that is not an Integer, such as a Long or a String, fails the cast
            // and is treated as missing.
            customWidth = (Integer) params.settings.get("width");
        } catch (Exception e) {
            customWidth = null;
        }

        Integer customHeight;
        try {
            customHeight = (Integer) params.settings.get("height");
        } catch (Exception e) {
            customHeight = null;
        }

        // The request pair wins only when both values parse. If just one does, both come from
        // settings: width 320 with height abc uses the settings width and height.
        if (width != null && height != null) {
            return findBannerSize(width, height);
        } else {
            return findBannerSize(customWidth, customHeight);
        }
    }

    @Nullable
    public final Banner.BannerSize findBannerSize(@Nullable Integer width, @Nullable Integer height) {
        if (width == null || height == null) {
            return null;
        }

        BannerDimensions requestSize = new BannerDimensions(width, height);

        // Screen size in dp
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Pixels are divided by density and rounded, so 1080 px at density 2.625 gives 411 dp.
        int screenWidth = MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
        int screenHeight = MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        if (width > screenWidth || height > screenHeight) {
            return null;
        }

        List<Banner.BannerSize> supportedSizes = CollectionsKt.listOf(
                Banner.BannerSize.LEADERBOARD,
                Banner.BannerSize.MEDIUM,
                Banner.BannerSize.STANDARD
        );
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedSizes, 10)),
                16
        );
        // LinkedHashMap keeps insertion order, so candidates are visited as LEADERBOARD, MEDIUM,
        // STANDARD. Sizes with equal dimensions would share one key, which would hold the last
        // size put.
        LinkedHashMap<BannerDimensions, Banner.BannerSize> sizesByDimensions = new LinkedHashMap<>(capacity);
        for (Banner.BannerSize size : supportedSizes) {
            sizesByDimensions.put(new BannerDimensions(size.getWidth(), size.getHeight()), size);
        }

        Set<BannerDimensions> dimensions = sizesByDimensions.keySet();
        // The largest by area of the sizes the filter accepts for the request
        Iterator<BannerDimensions> iterator = SequencesKt.filter(
                CollectionsKt.asSequence(dimensions),
                new SizeFitFilter(requestSize)
        ).iterator();
        BannerDimensions adSize = null;
        if (iterator.hasNext()) {
            adSize = iterator.next();
            int maxArea = adSize.area;
            while (iterator.hasNext()) {
                BannerDimensions candidate = iterator.next();
                // The strict comparison keeps the earlier entry when areas are equal. If no size
                // is accepted, adSize stays null and the method returns null.
                if (maxArea < candidate.area) {
                    adSize = candidate;
                    maxArea = candidate.area;
                }
            }
        }

        return adSize != null ? sizesByDimensions.get(adSize) : null;
    }
}
