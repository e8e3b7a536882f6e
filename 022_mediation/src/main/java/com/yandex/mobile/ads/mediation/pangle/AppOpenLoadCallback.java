/*
 * Ties SDK initialization to an app open ad load. When initialization reports ready, the stored
 * adapter loads with the stored identifiers and listener. When it reports an error, the listener
 * gets a mapped load failure instead.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;

public final class AppOpenLoadCallback implements LoadCallback {
    public final PangleAppOpenAdapter adapter;
    public final PangleIdentifiers requestInfo;
    public final MediatedAppOpenAdAdapterListener listener;

    public AppOpenLoadCallback(PangleAppOpenAdapter adapter, PangleIdentifiers requestInfo,
            MediatedAppOpenAdAdapterListener listener) {
        this.adapter = adapter;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    @Override
    public final void onReady() {
        this.adapter.load(this.requestInfo, this.listener);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // This is only a null check on the adapter's error mapper; the mapping itself runs through
        // the static mapError.
        this.adapter.errorFactory.getClass();
        this.listener.onAppOpenAdFailedToLoad(PangleErrorMapper.mapError(errorCode, message));
    }
}
