// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Shows a filled banner spot in a view group: impression once on screen, click then leaving the app on a tap. */
public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private static final int WIDTH_DP = 320;
    private static final int HEIGHT_DP = 50;
    private InneractiveAdViewEventsListener listener;
    private View adView;

    public void setEventsListener(InneractiveAdViewEventsListener listener) { this.listener = listener; }

    public void bindView(ViewGroup parent) {
        InneractiveAdSpot boundSpot = spot;
        adView = new View(parent.getContext()) {
            private boolean impressed;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!impressed && listener != null) {
                    impressed = true;
                    listener.onAdImpression(boundSpot);
                }
            }
        };
        adView.setBackgroundColor(Color.rgb(0, 90, 160));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(boundSpot);
                listener.onAdWillOpenExternalApp(boundSpot);
            }
        });
        parent.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void unbindView(View parent) {
        if (adView != null && parent instanceof ViewGroup) ((ViewGroup) parent).removeView(adView);
        adView = null;
    }

    public int getAdContentWidth() { return spot != null && spot.isReady() ? WIDTH_DP : 0; }

    public int getAdContentHeight() { return spot != null && spot.isReady() ? HEIGHT_DP : 0; }
}
