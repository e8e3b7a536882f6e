/*
 * Bundles the error mapper with the app open mediation listener, so loadAppOpenAd passes both as
 * one object into the shared callback holder.
 */
package com.yandex.mobile.ads.mediation.google;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;

public final class GoogleAppOpenListenerHolder {
    public final GoogleErrorMapper errorMapper;
    public final MediatedAppOpenAdAdapterListener listener;

    public GoogleAppOpenListenerHolder(GoogleErrorMapper errorMapper, MediatedAppOpenAdAdapterListener listener) {
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
