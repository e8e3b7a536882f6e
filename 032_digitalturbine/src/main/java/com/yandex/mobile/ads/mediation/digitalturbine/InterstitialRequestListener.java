package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

/*
 * Handles ad request lifecycle
 */
public final class InterstitialRequestListener implements InneractiveAdSpot.RequestListener {
    // Session to retrieve current ad state and listener
    public final InterstitialSession session;

    /**
     * Creates a DT interstitial request listener
     *
     * @param session Ad session to update with loading results
     */
    public InterstitialRequestListener(@NonNull InterstitialSession session) {
        this.session = session;
    }

    /**
     * With no listener in the session, the load result is dropped.
     */
    @Override
    public void onInneractiveSuccessfulAdRequest(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onInterstitialLoaded();
        }
    }

    /**
     * Failures use code 2, with the enum constant's name as the message. The error code must be
     * non-null, since name() is called on it directly.
     */
    @Override
    public void onInneractiveFailedAdRequest(
        @NonNull InneractiveAdSpot inneractiveAdSpot,
        @NonNull InneractiveErrorCode inneractiveErrorCode) {
        if (session.listener != null) {
            String name = inneractiveErrorCode.name();
            session.listener.adListener.onInterstitialFailedToLoad(
                    session.listener.errorFactory.createError(
                            2,
                            name
                    )
            );
        }
    }
}
