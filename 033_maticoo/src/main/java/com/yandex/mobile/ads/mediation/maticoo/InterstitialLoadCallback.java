/*
 * Continues an interstitial request once SDK initialization finishes. On success it loads the ad
 * with the bid id taken from the request params. On failure it reports a load error to the host
 * listener.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialLoadCallback implements ResultCallback {
    public final MaticooRequestParams tokenSource;
    public final MaticooInterstitialAdapter interstitialAdapter;
    public final Context context;
    public final String placementId;
    public final MediatedInterstitialAdapterListener adapterListener;

    public InterstitialLoadCallback(MaticooRequestParams maticooRequestParams, MaticooInterstitialAdapter maticooInterstitialAdapter, Context context, String placementId, MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener) {
        this.tokenSource = maticooRequestParams;
        this.interstitialAdapter = maticooInterstitialAdapter;
        this.context = context;
        this.placementId = placementId;
        this.adapterListener = mediatedInterstitialAdapterListener;
    }

    @Override
    public final void onSuccess() {
        // The bid id is read when this callback fires, not when the object is built.
        String bidId = this.tokenSource.getBidId();
        // The stored context is cast to Activity. If the request was made with any other kind of
        // context, this throws ClassCastException.
        this.interstitialAdapter.load((Activity) this.context, this.placementId, bidId, this.adapterListener);
    }

    @Override
    public final void onError(int code, String message) {
        this.adapterListener.onInterstitialFailedToLoad(this.interstitialAdapter.errors.createError(code, message));
    }
}
