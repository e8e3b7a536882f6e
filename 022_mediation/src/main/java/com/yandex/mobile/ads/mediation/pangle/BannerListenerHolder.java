/*
 * Holds the banner listener and the error mapper in one final object, so code that reports banner
 * results can reach both.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

public final class BannerListenerHolder {
    public final MediatedBannerAdapterListener listener;
    public final PangleErrorMapper errorMapper;

    public BannerListenerHolder(MediatedBannerAdapterListener listener, PangleErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
