/*
 * Carries one native request across Mintegral SDK initialization and then resumes it: success runs
 * the adapter's static load with the bid id, and failure reports a load error.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeAdInitCallback implements InitializationCallback {
    public final MintegralParams requestData;
    public final MintegralNativeAdapter adapter;
    public final Context context;
    public final MintegralIdentifiers params;
    public final MediatedNativeAdapterListener listener;

    public NativeAdInitCallback(MintegralParams request, MintegralNativeAdapter adapter, Context ctx, MintegralIdentifiers p, MediatedNativeAdapterListener l) {
        this.requestData = request;
        this.adapter = adapter;
        this.context = ctx;
        this.params = p;
        this.listener = l;
    }

    @Override
    public void onSuccess() {
        // The bid id is taken from the parsed request at this point, not when loadAd ran.
        String bid = requestData.getBidId();
        MintegralNativeAdapter.load(adapter, context, params, bid, listener);
    }

    @Override
    public void onFailure(String error) {
        // Code 2 with the SDK's message, or a default when none was given.
        listener.onAdFailedToLoad(new MediatedAdRequestError(2, error != null ? error : "Failed to initialize Mintegral SDK"));
    }
}
