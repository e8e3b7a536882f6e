/*
 * Pairs an error mapper with an app open ad listener as two final references, set once in the
 * constructor; it has no logic of its own.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;

public final class AppOpenParams {
    public final PangleErrorMapper errorMapper;
    public final MediatedAppOpenAdAdapterListener appOpenListener;

    public AppOpenParams(PangleErrorMapper errorMapper, MediatedAppOpenAdAdapterListener appOpenListener) {
        this.errorMapper = errorMapper;
        this.appOpenListener = appOpenListener;
    }
}
