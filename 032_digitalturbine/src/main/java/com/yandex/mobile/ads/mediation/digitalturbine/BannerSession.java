/*
 * Groups the mutable state of one banner load: the ad spot, the unit controller and the view
 * container, plus a fixed ad state.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

/**
 * Holds banner ad session data
 */
public final class BannerSession {
    @Nullable public InneractiveAdSpot spot;
    @Nullable public InneractiveAdViewUnitController unitController;
    @Nullable public FrameLayout container;

    @NonNull public final BannerAdState adState;

    public BannerSession(
        @Nullable InneractiveAdViewUnitController controller,
        @NonNull BannerAdState adState) {
        // Only the controller is set here. The spot and container stay null until they are
        // assigned.
        this.unitController = controller;
        this.adState = adState;
    }
}
