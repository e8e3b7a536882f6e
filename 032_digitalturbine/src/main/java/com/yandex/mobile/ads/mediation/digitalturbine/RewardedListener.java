package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;

/*
 * Handles reward delivery for successful video viewing
 */
public final class RewardedListener implements InneractiveFullScreenAdRewardedListener {

    public final RewardedSession session;

    /**
     * Creates a DT reward listener
     *
     * @param session Ad session to track current ad
     */
    public RewardedListener(@NonNull RewardedSession session) {
        this.session = session;
    }

    /**
     * No reward details are passed on, so the Yandex listener receives null. Nothing is reported
     * when the session has no listener.
     */
    @Override
    public void onAdRewarded(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        if (session.listener != null) {
            session.listener.adListener.onRewarded(null);
        }
    }
}
