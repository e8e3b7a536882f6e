/*
 * Forwards banner view events from the ad SDK listener to the mediation listener held in a
 * BannerListenerHolder, and turns a no-ad reason into a request error.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.my.target.ads.MyTargetView;
import com.my.target.common.models.IAdLoadingError;

public final class BannerViewListener implements MyTargetView.MyTargetViewListener {
    public final BannerListenerHolder adapterListener;

    public BannerViewListener(BannerListenerHolder adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public final void onLoad(MyTargetView banner) {
        this.adapterListener.listener.onAdLoaded(banner);
    }

    @Override
    public final void onNoAd(IAdLoadingError reason, MyTargetView banner) {
        // The reason's message goes to the static createRequestError; the holder is used for its
        // listener.
        BannerListenerHolder holder = this.adapterListener;
        String message = reason.getMessage();
        holder.errorFactory.getClass();
        MediatedAdRequestError error = MediatedErrorFactory.createRequestError(message);
        holder.listener.onAdFailedToLoad(error);
    }

    @Override
    public final void onShow(MyTargetView banner) {
        this.adapterListener.listener.onAdImpression();
    }

    @Override
    public final void onClick(MyTargetView banner) {
        // One SDK click produces two mediation calls, first clicked and then left application, in
        // that order.
        this.adapterListener.listener.onAdClicked();
        this.adapterListener.listener.onAdLeftApplication();
    }
}
