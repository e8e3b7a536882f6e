/*
 * Runs once the DT SDK is ready and starts loading a rewarded video into the shared
 * RewardedSession. Any previous spot is destroyed and replaced by a new spot that carries a
 * fullscreen video controller. The reward, event and request listeners all read the session, so
 * later callbacks go to whatever listener the session holds. The video is requested by unit ID
 * when the markup is null or empty; otherwise it is loaded from the markup. On init failure, the
 * listener given here receives a code-1 error.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

/*
 * Handles rewarded video ad loading flow
 */
public final class RewardedLoadCallback implements SdkInitCallback {

    public final RewardedSession session;
    public final RewardedAdRequest request;
    public final RewardedEventListener listener;

    public RewardedLoadCallback(
            @NonNull RewardedSession session,
            @NonNull RewardedAdRequest request,
            @NonNull RewardedEventListener listener
    ) {
        this.session = session;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onInitialized() {
        String unitId = request.unitId;
        String adMarkup = request.adMarkup;

        // Clean up existing ad spot
        if (session.spot != null) {
            // The old spot is destroyed before the session field is overwritten, so the replaced
            // spot is not left alive.
            session.spot.destroy();
        }

        // Create new DT ad components
        session.spot = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        controller.addContentController(new InneractiveFullscreenVideoContentController());

        // The spot is checked before each use. If createSpot returns null, the controller stays
        // unattached, no request is made and nothing is reported.
        if (session.spot != null) {
            session.spot.addUnitController(controller);
        }

        // Setup DT listeners
        controller.setRewardedListener(new RewardedListener(session));
        // The rewarded listener set just above and this events listener both read the session, so
        // reward, show, click and dismiss events follow the session's current listener.
        controller.setEventsListener(new RewardedEventsListener(session));
        if (session.spot != null) {
            session.spot.setRequestListener(new RewardedRequestListener(session));
        }

        // Choose loading method based on markup presence
        if (adMarkup == null || adMarkup.length() == 0) {
            // Request video by unit ID
            InneractiveAdRequest adRequest = new InneractiveAdRequest(unitId);
            if (session.spot != null) {
                session.spot.requestAd(adRequest);
            }
        } else {
            // Load video using pre-loaded markup
            if (session.spot != null) {
                session.spot.loadAd(adMarkup);
            }
        }
    }

    @Override
    public void onInitFailed(@NonNull String message) {
        // Init failure uses this callback's own listener rather than the session's, and reports
        // code 1.
        listener.adListener.onRewardedAdFailedToLoad(
                listener.errorFactory.createError(
                        1,
                        message
                )
        );
    }
}
