/*
 * Turns ad SDK interstitial callbacks into mediation listener calls through an
 * InterstitialListenerHolder. On load it first runs the onLoaded action given at construction and
 * only then reports the load, so that action has finished before the mediation side hears of it. A
 * failed show is reported in the same way as a dismissal, and video completion is ignored.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

import kotlin.jvm.functions.Function0;

public final class MyTargetInterstitialListener implements InterstitialAd.InterstitialAdListener {
    public final InterstitialListenerHolder adapterListener;
    public final Function0 onLoaded;

    public MyTargetInterstitialListener(InterstitialListenerHolder adapterListener, MarkReadyAction markReadyAction) {
        this.adapterListener = adapterListener;
        this.onLoaded = markReadyAction;
    }

    @Override
    public final void onLoad(InterstitialAd ad) {
        this.onLoaded.invoke();
        this.adapterListener.listener.onInterstitialLoaded();
    }

    @Override
    public final void onNoAd(IAdLoadingError reason, InterstitialAd ad) {
        // The no-ad reason's message is turned into a request error by the static
        // createRequestError.
        InterstitialListenerHolder holder = this.adapterListener;
        String message = reason.getMessage();
        holder.errorFactory.getClass();
        MediatedAdRequestError error = MediatedErrorFactory.createRequestError(message);
        holder.listener.onInterstitialFailedToLoad(error);
    }

    @Override
    public final void onClick(InterstitialAd ad) {
        // One click produces two calls, clicked and then left application.
        this.adapterListener.listener.onInterstitialClicked();
        this.adapterListener.listener.onInterstitialLeftApplication();
    }

    @Override
    public final void onFailedToShow(InterstitialAd ad) {
        this.adapterListener.listener.onInterstitialDismissed();
    }

    @Override
    public final void onDismiss(InterstitialAd ad) {
        this.adapterListener.listener.onInterstitialDismissed();
    }

    @Override
    public final void onDisplay(InterstitialAd ad) {
        this.adapterListener.listener.onInterstitialShown();
    }

    @Override
    public final void onVideoCompleted(InterstitialAd ad) {
    }
}
