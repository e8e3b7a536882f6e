package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

/*
 * Handles rewarded video ad request lifecycle by responding to success/failure events from the SDK.
 */
public final class RewardedRequestListener implements InneractiveAdSpot.RequestListener {

    public final RewardedSession session;

    /**
     * Creates a DT video request listener
     *
     * @param session Ad session to update with loading results
     */
    public RewardedRequestListener(@NonNull RewardedSession session) {
        this.session = session;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(@NonNull InneractiveAdSpot inneractiveAdSpot) {

        // With no listener in the session, the load result is dropped.
        if (session.listener != null) {
            // Notify Yandex SDK that the video ad has been loaded successfully
            session.listener.adListener.onRewardedAdLoaded();
        }
    }

    /**
     * Failures use code 2 with the enum constant's name. The error code must be non-null, since
     * name() is called on it directly.
     */
    @Override
    public void onInneractiveFailedAdRequest(
        @NonNull InneractiveAdSpot inneractiveAdSpot,
        @NonNull InneractiveErrorCode inneractiveErrorCode) {

        if (session.listener != null) {
            String name = inneractiveErrorCode.name();
            session.listener.adListener.onRewardedAdFailedToLoad(
                    session.listener.errorFactory.createError(
                            2,
                            name
                    )
            );
        }
    }
}
