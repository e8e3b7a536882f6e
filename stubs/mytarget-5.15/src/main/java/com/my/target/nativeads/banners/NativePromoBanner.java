// Stand-in for the MyTarget SDK: the content of a loaded native ad (an app promotion for the slot).
package com.my.target.nativeads.banners;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.my.target.common.models.ImageData;
import java.util.Collections;
import java.util.List;

public final class NativePromoBanner {
    private final int slotId;
    private final ImageData icon;
    private final ImageData image;

    /**
     * Unlike content served by MyTarget, every value here is fixed or built from the slot id, and
     * cached images are solid-colour bitmaps.
     */
    public NativePromoBanner(int slotId, boolean cacheImages) {
        this.slotId = slotId;
        icon = new ImageData("mytarget://slot/" + slotId + "/icon", 64, 64, cacheImages ? solid(64, 64, Color.rgb(0xFB, 0x8C, 0x00)) : null);
        image = new ImageData("mytarget://slot/" + slotId + "/image", 320, 180, cacheImages ? solid(320, 180, Color.rgb(0x1E, 0x88, 0xE5)) : null);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public String getNavigationType() { return "store"; }
    public String getAgeRestrictions() { return "12+"; }
    public String getTitle() { return "App of slot " + slotId; }
    public String getDescription() { return "An app promoted in slot " + slotId; }
    public String getCtaText() { return "Install"; }
    public String getDomain() { return ""; }
    public String getCategory() { return "Apps"; }
    public String getSubCategory() { return "Games"; }
    public ImageData getIcon() { return icon; }
    public ImageData getImage() { return image; }
    public boolean hasVideo() { return false; }
    public List<Object> getCards() { return Collections.emptyList(); }
    public float getRating() { return 4.5f; }
    public int getVotes() { return 120; }
    public String getAdvertisingLabel() { return "Ad"; }
    public String getDisclaimer() { return null; }
}
