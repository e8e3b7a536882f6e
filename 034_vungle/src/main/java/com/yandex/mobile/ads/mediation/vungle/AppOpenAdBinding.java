/*
 * Pairs the error mapper with the app-open listener so AppOpenAdEventListener can report events
 * and map Vungle error codes through one reference kept in AppOpenAdHolder.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class AppOpenAdBinding {

    @NotNull
    public final MediatedErrorMapper mapper;

    @NotNull
    public final MediatedAppOpenAdAdapterListener listener;

    public AppOpenAdBinding(@NotNull MediatedErrorMapper mapper, @NotNull MediatedAppOpenAdAdapterListener listener) {
        this.mapper = mapper;
        this.listener = listener;
    }
}
