// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads one campaign for the unit in its properties; registered views report the impression and clicks. */
public class MBNativeHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) { this.properties = properties; }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { this.listener = listener; }

    public boolean load() { return request(); }

    protected boolean request() {
        Object unitId = properties.get("unit_id");
        main.post(() -> {
            if (listener == null) return;
            if (unitId == null || unitId.toString().isEmpty()) {
                listener.onAdLoadError("unit id is required");
                return;
            }
            // Answers with one fixed campaign and template 0 for any non-empty unit, where the
            // Mintegral SDK returns the campaigns its server sends.
            listener.onAdLoaded(Collections.singletonList(new CampaignEx(unitId.toString(), "1200x627", "1280x720")), 0);
        });
        return true;
    }

    public void registerView(View view, List clickableViews, Campaign campaign) {
        for (Object v : clickableViews) {
            ((View) v).setOnClickListener(clicked -> { if (listener != null) listener.onAdClick(campaign); });
        }
        main.post(() -> { if (listener != null) listener.onLoggingImpression(0); });
    }

    public void unregisterView(View view, List clickableViews, Campaign campaign) {
        for (Object v : clickableViews) ((View) v).setOnClickListener(null);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }
}
