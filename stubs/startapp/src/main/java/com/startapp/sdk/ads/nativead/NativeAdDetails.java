// Stand-in for the StartApp SDK: one loaded native ad (an app install ad for the initialised app id).
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class NativeAdDetails implements NativeAdInterface {
    private final String appId;
    private final String keywords;
    private final Bitmap imageBitmap;
    private final Bitmap secondaryImageBitmap;
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdDetails(String appId, NativeAdPreferences preferences) {
        this.appId = appId;
        this.keywords = preferences.getKeywords();
        boolean download = preferences.isAutoBitmapDownload();
        // The images are fixed solid-colour bitmaps here, 320x180 and 64x64.
        imageBitmap = download ? solid(320, 180, Color.rgb(0x1E, 0x88, 0xE5)) : null;
        secondaryImageBitmap = download ? solid(64, 64, Color.rgb(0xFB, 0x8C, 0x00)) : null;
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public String getTitle() { return "App " + appId; }
    public String getDescription() { return keywords != null && !keywords.isEmpty() ? "Ad about " + keywords : "Ad for app " + appId; }
    public String getCategory() { return "Apps"; }
    public String getInstalls() { return "1000+"; }
    public float getRating() { return 4.5f; }
    public boolean isApp() { return true; }
    public String getImageUrl() { return "startapp://" + appId + "/image"; }
    public String getSecondaryImageUrl() { return "startapp://" + appId + "/icon"; }
    public Bitmap getImageBitmap() { return imageBitmap; }
    public Bitmap getSecondaryImageBitmap() { return secondaryImageBitmap; }

    /** Makes the views clickable and counts the impression. */
    public void registerViewForInteraction(View view, List<View> views, NativeAdDisplayListener listener) {
        unregisterView();
        clickableViews.addAll(views);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.adClicked(this));
        }
        // Display is reported at once on registering, whether or not the views are on screen, and
        // the view argument is not used.
        listener.adDisplayed(this);
    }

    public void unregisterView() {
        for (View clickable : clickableViews) clickable.setOnClickListener(null);
        clickableViews.clear();
    }
}
