/*
 * Pairs the mediation banner listener with an ErrorMapper, so that InMobi failures, given as a
 * status-code ordinal and a message, reach the listener as a MediatedAdRequestError.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;

public final class BannerListenerAdapter {

    public final ErrorMapper errorMapper;
    public final MediatedBannerAdapterListener listener;

    public BannerListenerAdapter(
            @NotNull final MediatedBannerAdapterListener adapterListener,
            @NotNull final ErrorMapper errorMapper
    ) {
        this.errorMapper = errorMapper;
        this.listener = adapterListener;
    }

    /**
     * This calls the static mapError through the instance field. A null message becomes an empty
     * string inside the mapper.
     */
    public void reportFailure(final int errorCode, final String message) {
        final MediatedAdRequestError error = errorMapper.mapError(errorCode, message);
        listener.onAdFailedToLoad(error);
    }
}
