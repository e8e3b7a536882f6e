/*
 * Runs once SDK initialization for an interstitial request finishes. On success it starts the load
 * with the request's bid id and sound setting; on failure it reports a load error to the mediation
 * listener.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialInitCallback implements InitializationCallback {
    public final MintegralParams request;
    public final MintegralInterstitialAdapter adapter;
    public final Context context;
    public final MintegralIdentifiers params;
    public final MediatedInterstitialAdapterListener listener;

    public InterstitialInitCallback(MintegralParams request, MintegralInterstitialAdapter adapter, Context context, MintegralIdentifiers params, MediatedInterstitialAdapterListener listener) {
        this.request = request;
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        String bidId = request.getBidId();
        // Sound is on only when ad_sound_enabled parses as true. A missing key or any other value,
        // such as "yes", mutes the ad.
        boolean mute = !Boolean.parseBoolean(request.config.get("ad_sound_enabled"));
        MintegralInterstitialAdapter.load(adapter, context, params, bidId, mute, listener);
    }

    @Override
    public final void onFailure(String error) {
        String message = error != null ? error : "Failed to initialize Mintegral SDK";
        // Only null-checks the factory; the error is built directly with code 2 and the message,
        // which defaults to a fixed text when null.
        adapter.errorFactory.getClass();
        listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, message));
    }
}
