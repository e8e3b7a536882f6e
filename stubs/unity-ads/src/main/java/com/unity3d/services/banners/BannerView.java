// Stand-in for the Unity Ads SDK 4.x (com.unity3d.services.banners.BannerView): a plain view for one placement; no network.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.unity3d.ads.UnityAds;

/** Loads on the main looper once the SDK has started; reports shown when it is attached after loading. */
public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;
    private boolean loaded;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        // The size is not kept, so the view takes only the layout its parent gives it, while the
        // real banner sizes itself to it.
        this.placementId = placementId;
    }

    public IListener getListener() { return listener; }

    public void setListener(IListener listener) { this.listener = listener; }

    public void load() {
        UnityAds.MAIN.post(() -> {
            if (listener == null) return;
            if (!UnityAds.isInitialized()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized"));
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Placement id is empty"));
            } else {
                loaded = true;
                listener.onBannerLoaded(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onBannerShown(this);
    }

    public void destroy() {
        listener = null;
        loaded = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        default void onBannerShown(BannerView bannerView) {}

        /**
         * This stub never calls onBannerClick or onBannerLeftApplication.
         */
        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
