/*
 * Chooses an ad SDK banner size from a width and height found in mediation parameters.
 * selectAdSize reads the pair from server params as strings, or else from user params as Integer
 * objects, and passes it to findAdSize. findAdSize rejects sizes larger than the screen in dp. It
 * then tests the requested size against four candidates: the SDK's size for the current
 * orientation and three fixed sizes, each keyed by a BannerSize. The winner is mapped back to its
 * SDK AdSize, or null is returned when no candidate passes.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.my.target.ads.MyTargetView;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.sequences.SequencesKt;

public final class AdSizeSelector {
    public final AdSizeHelper adSizeHelper;

    public AdSizeSelector(AdSizeHelper adSizeHelper) {
        this.adSizeHelper = adSizeHelper;
    }

    public AdSizeSelector() {
        this(new AdSizeHelper());
    }

    /**
     * Server params are used only when both values parse; if either is missing or not an integer,
     * both values come from user params, where only Integer objects count. Example: a server width
     * of "300" with no server height sends the user width and height instead, and a user height
     * stored as a Long becomes null, so the result is null.
     */
    public final MyTargetView.AdSize selectAdSize(Context context, MediationParams mediationParams) {
        Integer valueOf = null;
        try {
            // A parse failure, for example on "auto", is swallowed and leaves the value null.
            String str = (String) mediationParams.serverParams.get("width");
            valueOf = str != null ? Integer.valueOf(Integer.parseInt(str)) : null;
        } catch (Exception unused) {
        }
        Integer num = null;
        try {
            String str2 = (String) mediationParams.serverParams.get("height");
            num = str2 != null ? Integer.valueOf(Integer.parseInt(str2)) : null;
        } catch (Exception unused2) {
        }
        Object obj = mediationParams.userParams.get("width");
        Integer num2 = obj instanceof Integer ? (Integer) obj : null;
        Object obj2 = mediationParams.userParams.get("height");
        return (valueOf == null || num == null) ? findAdSize(context, num2, obj2 instanceof Integer ? (Integer) obj2 : null) : findAdSize(context, valueOf, num);
    }

    public final MyTargetView.AdSize findAdSize(Context context, Integer width, Integer height) {
        if (width == null || height == null) {
            return null;
        }
        BannerSize bannerSize = new BannerSize(width.intValue(), height.intValue());
        this.adSizeHelper.getClass();
        Resources system = Resources.getSystem();
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        // Screen size comes from the system resources, not from the passed Context; dividing
        // pixels by density gives dp, so 1080 px at density 3.0 rounds to 360 dp.
        int roundToInt = MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
        int roundToInt2 = MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        // The requested size must fit on the screen in dp
        if (width.intValue() > roundToInt || height.intValue() > roundToInt2) {
            return null;
        }
        // The orientation-specific candidate is derived from the requested width and height and is
        // listed first.
        MyTargetView.AdSize adSizeForCurrentOrientation = MyTargetView.AdSize.getAdSizeForCurrentOrientation(width.intValue(), height.intValue(), context);
        Iterable listOf = CollectionsKt.listOf((Object[]) new MyTargetView.AdSize[]{adSizeForCurrentOrientation, MyTargetView.AdSize.ADSIZE_728x90, MyTargetView.AdSize.ADSIZE_320x50, MyTargetView.AdSize.ADSIZE_300x250});
        // Capacity follows Kotlin's map sizing for a four-element list, with a floor of 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listOf, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // A LinkedHashMap keeps insertion order, so candidates are scanned in list order, and each
        // BannerSize key maps back to the SDK size it was built from.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object obj : listOf) {
            MyTargetView.AdSize adSize = (MyTargetView.AdSize) obj;
            linkedHashMap.put(new BannerSize(adSize.getWidth(), adSize.getHeight()), obj);
        }
        this.adSizeHelper.getClass();
        // Picks the fitting size with the largest area
        Iterator it = SequencesKt.filter(CollectionsKt.asSequence(linkedHashMap.keySet()), new SizeFitPredicate(bannerSize)).iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                int i11 = ((BannerSize) next).area;
                do {
                    Object next2 = it.next();
                    int i12 = ((BannerSize) next2).area;
                    // The comparison is strict, so when two areas are equal the earlier candidate
                    // stays the winner.
                    if (i11 < i12) {
                        next = next2;
                        i11 = i12;
                    }
                } while (it.hasNext());
            }
        }
        BannerSize bannerSize2 = (BannerSize) next;
        // Null here means no candidate passed SizeFitPredicate for the requested size.
        if (bannerSize2 != null) {
            return (MyTargetView.AdSize) linkedHashMap.get(bannerSize2);
        }
        return null;
    }
}
