// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** A loaded banner; its view reports the ad shown once it is attached to a window. */
public class PAGBannerAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final FrameLayout view;
    private PAGBannerAdInteractionListener listener;
    private boolean shown;

    PAGBannerAd(String placementId, PAGBannerSize size) {
        this.placementId = placementId;
        view = new FrameLayout(PAGSdk.getContext()) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShowed();
                }
            }
        };
        float density = view.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    /**
     * Answers on the main looper and fails only for a null or empty placement id; the real SDK
     * fetches the ad, so other failures never occur here.
     */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (placementId == null || placementId.isEmpty()) {
            MAIN.post(() -> listener.onError(40006, "placement id is empty"));
        } else {
            MAIN.post(() -> listener.onAdLoaded(new PAGBannerAd(placementId, request.getAdSize())));
        }
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) { this.listener = listener; }

    public View getBannerView() { return view; }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
    }

    @Override
    public String toString() { return "PAGBannerAd(" + placementId + ")"; }
}
