package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError;

/*
 * Handles user engagement events
 * <p>
 * Implements InneractiveFullscreenAdEventsListener to process:
 * - Ad impressions (views)
 * - Ad clicks (engagements)
 * - Ad dismissals (user closes ad)
 */
public final class InterstitialEventsListener implements InneractiveFullscreenAdEventsListener {
    // Session to retrieve current ad state
    public final InterstitialSession session;

    /**
     * Creates a DT interstitial event listener
     *
     * @param session Ad session to track current ad
     */
    public InterstitialEventsListener(@NonNull InterstitialSession session) {
        // The session is read on each event, so events go to whatever listener the session holds
        // at that moment. While it holds none, events are dropped.
        this.session = session;
    }

    @Override
    public void onAdImpression(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onInterstitialShown();
        }
    }

    /**
     * A click is reported as clicked and then left application, in that order.
     */
    @Override
    public void onAdClicked(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onInterstitialClicked();
            session.listener.adListener.onInterstitialLeftApplication();
        }
    }

    @Override
    public void onAdDismissed(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onInterstitialDismissed();
        }
    }

    /**
     * Display errors and browser or external app notices are not forwarded.
     */
    @Override
    public void onAdEnteredErrorState(@NonNull InneractiveAdSpot inneractiveAdSpot,
        @NonNull AdDisplayError adDisplayError) {
    }

    @Override
    public void onAdWillOpenExternalApp(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(@NonNull InneractiveAdSpot inneractiveAdSpot) {
    }
}
