// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** One native ad, described from the unit id it was loaded for. */
public class Campaign {
    private final String unitId;

    public Campaign(String unitId) { this.unitId = unitId; }

    public String getAppName() { return "Mintegral ad " + unitId; }
    public String getAppDesc() { return "Native ad for unit " + unitId; }
    public String getAdCall() { return "Install"; }
    public String getIconUrl() { return "mbridge://" + unitId + "/icon"; }
    public String getImageUrl() { return "mbridge://" + unitId + "/image"; }
    public Drawable getIconDrawable() { return new ColorDrawable(0xFF2E7D32); }
    public double getRating() { return 4.5; }
    public int getNumberRating() { return 120; }
}
