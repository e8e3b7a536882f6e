/*
 * Defers a rewarded ad load until the Tapjoy connect attempt ends. It keeps the adapter, context,
 * identifiers and listener of the original request. On success it replays the load with them; on
 * failure it tells the listener the load failed.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class TapjoyRewardedLoadCallback implements TapjoyConnectCallback {
    public final TapJoyRewardedAdapterBase adapter;
    public final Context context;
    public final TapJoyIdentifiers params;
    public final MediatedRewardedAdapterListener listener;

    public TapjoyRewardedLoadCallback(TapJoyRewardedAdapterBase adapter,
                               Context context,
                               TapJoyIdentifiers params,
                               MediatedRewardedAdapterListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.listener = listener;

    }

    @Override
    public final void onConnected() {
        // Reruns the adapter's load with the saved arguments once the SDK reports a connection.
        adapter.load(context, params, listener);
    }

    @Override
    public final void onConnectFailed(int errorCode, String errorMessage) {
        // The connect error code is not passed on: the listener always receives code 2 with only
        // the SDK's message.
        listener.onRewardedAdFailedToLoad(new MediatedAdRequestError(2, errorMessage));
    }
}
