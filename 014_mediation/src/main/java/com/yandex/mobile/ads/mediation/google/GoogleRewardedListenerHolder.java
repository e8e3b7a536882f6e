/*
 * Pairs an error mapper with the mediation rewarded listener; the rewarded callbacks reach the
 * listener through this holder's listener field.
 */
package com.yandex.mobile.ads.mediation.google;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class GoogleRewardedListenerHolder {
    public final GoogleErrorMapper errorMapper;
    public final MediatedRewardedAdapterListener listener;

    public GoogleRewardedListenerHolder(GoogleErrorMapper errorMapper, MediatedRewardedAdapterListener listener) {
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
