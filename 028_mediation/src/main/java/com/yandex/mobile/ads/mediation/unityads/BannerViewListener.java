/*
 * Forwards Unity Ads banner callbacks to the mediation banner listener held in a
 * BannerListenerHolder. Impressions, clicks and leaving the app pass straight through; load
 * success and failure apply the checks below.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerViewListener implements BannerView.IListener {

    @NotNull
    public final BannerListenerHolder holder;

    public BannerViewListener(@NotNull BannerListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBannerLoaded(@Nullable BannerView bannerView) {
        // A null view is dropped, so the mediation listener hears neither a load nor a failure in
        // that case.
        if (bannerView != null) {
            holder.listener.onAdLoaded(bannerView);
        }
    }

    @Override
    public void onBannerShown(@Nullable BannerView bannerView) {
        holder.listener.onAdImpression();
    }

    @Override
    public void onBannerClick(@Nullable BannerView bannerView) {
        holder.listener.onAdClicked();
    }

    @Override
    public void onBannerFailedToLoad(@Nullable BannerView bannerView, @Nullable BannerErrorInfo errorInfo) {
        String message = errorInfo != null ? errorInfo.errorMessage : null;
        holder.errorFactory.getClass();
        // Null or empty SDK text becomes "Failed to load ad"; a failed load reports code 2, while
        // an initialization failure reports code 1.
        if (message == null || message.length() == 0) {
            message = "Failed to load ad";
        }
        MediatedAdRequestError error = new MediatedAdRequestError(2, message);
        holder.listener.onAdFailedToLoad(error);
    }

    @Override
    public void onBannerLeftApplication(@Nullable BannerView bannerView) {
        holder.listener.onAdLeftApplication();
    }
}
