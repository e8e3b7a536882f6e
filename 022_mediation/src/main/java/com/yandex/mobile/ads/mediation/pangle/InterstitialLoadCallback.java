/*
 * Defers an interstitial load until SDK initialization finishes. onReady reads the bid identifier
 * and hands the context, identifiers and listener to the adapter's static load. onError turns the
 * SDK code and message into a mediation error and reports the failure through the same listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialLoadCallback implements LoadCallback {
    public final PangleRequestData requestParams;
    public final PangleInterstitialAdapter adapter;
    public final Context context;
    public final PangleIdentifiers requestInfo;
    public final MediatedInterstitialAdapterListener listener;

    public InterstitialLoadCallback(PangleRequestData requestParams, PangleInterstitialAdapter adapter, Context context, PangleIdentifiers requestInfo,
            MediatedInterstitialAdapterListener listener) {
        this.requestParams = requestParams;
        this.adapter = adapter;
        this.context = context;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    @Override
    public final void onReady() {
        // A null bid identifier is allowed; load then builds a request with no ad string.
        String bidIdentifier = this.requestParams.getBidId();
        PangleInterstitialAdapter._access$load(this.adapter, this.context, this.requestInfo, bidIdentifier, this.listener);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Only null-checks the mapper; the mapping itself is static.
        this.adapter.errorMapper.getClass();
        this.listener.onInterstitialFailedToLoad(PangleErrorMapper.mapError(errorCode, message));
    }
}
