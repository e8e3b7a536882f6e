/*
 * Continues a banner request once SDK initialization reports back. On success it records a new
 * BannerHolder as the adapter's current ad, builds a BannerView for the placement and size,
 * attaches a listener that forwards banner events to the mediation listener, and starts the load.
 * On failure it reports error code 1 to the same mediation listener.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerInitCallback implements InitializationListener {

    @NotNull
    public final UnityBannerSize size;

    @NotNull
    public final String placementId;

    @NotNull
    public final UnityBannerAdapter adapter;

    @NotNull
    public final MediatedBannerAdapterListener listener;

    @NotNull
    public final Context context;

    public BannerInitCallback(@NotNull UnityBannerAdapter adapter,
                              @NotNull Context context,
                              @NotNull UnityBannerSize size,
                              @NotNull String placementId,
                              @NotNull MediatedBannerAdapterListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.size = size;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete() {
        ViewFactory factory = this.adapter.viewFactory;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) this.context;
        UnityBannerSize size = this.size;
        // The adapter's view factory must be a FallbackFactory, or this cast throws.
        FallbackFactory fallbackFactory = (FallbackFactory) factory;
        fallbackFactory.getClass();
        BannerHolder holder = new BannerHolder(activity, size, new BannerSizeMarker());
        // The holder replaces the adapter's current ad before loading, and its banner field is
        // filled as soon as the view exists.
        this.adapter.currentAd = holder;
        String str = this.placementId;
        BannerListenerHolder bannerHolder = new BannerListenerHolder(this.listener, this.adapter.errorMessages);
        BannerView bannerView = new BannerView(activity, str, size);
        holder.banner = bannerView;
        // The listener is attached before load() is called, so load results reach the mediation
        // listener through BannerViewListener.
        bannerView.setListener(new BannerViewListener(bannerHolder));
        bannerView.load();
    }

    @Override
    public void onInitializationFailed(@Nullable String errorMessage) {
        this.adapter.errorMessages.getClass();
        // Only null becomes "Unknown reason"; an empty message is passed through as is, unlike the
        // banner load failure path.
        if (errorMessage == null) {
            errorMessage = "Unknown reason";
        }
        MediatedAdRequestError error =
                new MediatedAdRequestError(1, errorMessage);
        this.listener.onAdFailedToLoad(error);
    }
}
