/*
 * Defers an interstitial load until the Tapjoy connect attempt ends. It keeps the adapter,
 * context, identifiers and listener from the original request. On success it replays the load with
 * them; on failure it reports a load error to the listener.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class TapjoyInterstitialLoadCallback implements TapjoyConnectCallback {
    public final TapJoyInterstitialAdapterBase adapter;
    public final Context context;
    public final TapJoyIdentifiers params;
    public final MediatedInterstitialAdapterListener listener;

    public TapjoyInterstitialLoadCallback(TapJoyInterstitialAdapterBase adapter,
                                   Context context,
                                   TapJoyIdentifiers params,
                                   MediatedInterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.listener = listener;

    }

    @Override
    public final void onConnected() {
        // Reruns the adapter's load with the saved arguments now that the SDK reports a
        // connection.
        adapter.load(context, params, listener);
    }

    @Override
    public final void onConnectFailed(int errorCode, String errorMessage) {
        // The connect error code is dropped: the listener gets code 2 with only the SDK's message.
        listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, errorMessage));
    }
}
