/*
 * Translates banner events from the ad SDK into calls on the mediation host. Load results go to
 * the holder's stateHolder, keyed by ad unit id. Click and impression events go straight to the
 * holder's current listener, and only when one is set.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.view.View;

import com.maticoo.sdk.ad.banner.BannerAdListener;
import com.maticoo.sdk.ad.utils.error.Error;

public final class BannerAdListenerAdapter extends BannerAdListener {
    public final BannerListenerHolder adapterHolder;

    public BannerAdListenerAdapter(BannerListenerHolder bannerListenerHolder) {
        this.adapterHolder = bannerListenerHolder;
    }

    /**
     * A click is reported as a click followed by leaving the application, in that order.
     */
    public final void onBannerAdClicked(String placementId) {
        BannerLoadCallbackAdapter holder = this.adapterHolder.listener;
        if (holder != null) {
            holder.adapterListener.onAdClicked();
        }
        // The listener is read again, so each report uses the value current at that moment. A null
        // drops the report.
        BannerLoadCallbackAdapter holder2 = this.adapterHolder.listener;
        if (holder2 != null) {
            holder2.adapterListener.onAdLeftApplication();
        }
    }

    public final void onBannerAdFailed(String adUnitId, Error requestError) {
        BannerListenerHolder holder = this.adapterHolder;
        // getCode is called on the error directly, so a null error throws here instead of being
        // reported.
        int errorCode = requestError.getCode();
        String errorMessage = requestError.getMessage();
        holder.stateHolder.onBannerFailedToLoad(adUnitId, errorCode, errorMessage);
    }

    public final void onBannerAdReady(String adUnitId, View adView) {
        // The loaded view is not passed on; the state holder receives only the ad unit id.
        this.adapterHolder.stateHolder.onBannerLoaded(adUnitId);
    }

    public final void onBannerAdShow(String adUnitId) {
        BannerLoadCallbackAdapter holder = this.adapterHolder.listener;
        if (holder != null) {
            holder.adapterListener.onAdImpression();
        }
    }
}
