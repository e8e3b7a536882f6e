package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError;

/*
 * Handles user engagement events for rewarded videos.
 * <p>
 * Implements InneractiveFullscreenAdEventsListener to track:
 * - Video impressions (views)
 * - Ad clicks (engagements)
 * - Video dismissals (user closes video)
 */
public final class RewardedEventsListener implements InneractiveFullscreenAdEventsListener {
    // Session to retrieve current ad state and listener
    public final RewardedSession session;

    /**
     * Creates a DT video event listener.
     *
     * @param session Ad session to track current video.
     */
    public RewardedEventsListener(@NonNull RewardedSession session) {
        // The session is read on each event, so events go to its current listener and are dropped
        // while it has none.
        this.session = session;
    }

    @Override
    public void onAdImpression(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onRewardedAdShown();
        }
    }

    /**
     * A click is reported as clicked and then left application, in that order.
     */
    @Override
    public void onAdClicked(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onRewardedAdClicked();
            session.listener.adListener.onRewardedAdLeftApplication();
        }
    }

    @Override
    public void onAdDismissed(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onRewardedAdDismissed();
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
