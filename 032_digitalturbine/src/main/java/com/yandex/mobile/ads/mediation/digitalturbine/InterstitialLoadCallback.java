/*
 * Runs once the DT SDK is ready and starts loading an interstitial into the shared
 * InterstitialSession. Any previous spot is destroyed and replaced by a new spot that carries a
 * fullscreen video controller. The controller's event listener and the spot's request listener
 * both read the session, so later events go to whatever listener the session holds. The ad is
 * requested by unit ID when the markup is null or empty; otherwise it is loaded from the markup.
 * On init failure, the listener given here receives a code-1 error.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

/*
 * Handles interstitial ad loading flow
 */
public final class InterstitialLoadCallback implements SdkInitCallback {

    public final InterstitialSession session;
    public final InterstitialAdRequest request;
    public final InterstitialEventListener listener;

    public InterstitialLoadCallback(
            @NonNull InterstitialSession session,
            @NonNull InterstitialAdRequest request,
            @NonNull InterstitialEventListener listener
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

        // Create new ad components
        session.spot = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        controller.addContentController(new InneractiveFullscreenVideoContentController());

        // The spot is checked before each use. If createSpot returns null, the controller stays
        // unattached, no request is made and nothing is reported.
        if (session.spot != null) {
            session.spot.addUnitController(controller);
        }

        // Setup listeners
        controller.setEventsListener(new InterstitialEventsListener(session));
        if (session.spot != null) {
            session.spot.setRequestListener(new InterstitialRequestListener(session));
        }

        // Load ad based on markup type
        if (adMarkup == null || adMarkup.length() == 0) {
            // Request ad by unit ID
            InneractiveAdRequest adRequest = new InneractiveAdRequest(unitId);
            if (session.spot != null) {
                session.spot.requestAd(adRequest);
            }
        } else {
            // Load ad using pre-loaded markup
            if (session.spot != null) {
                session.spot.loadAd(adMarkup);
            }
        }
    }

    @Override
    public void onInitFailed(@NonNull String message) {
        // Init failure uses this callback's own listener rather than the session's, and reports
        // code 1.
        listener.adListener.onInterstitialFailedToLoad(
                listener.errorFactory.createError(
                        1,
                        message
                )
        );
    }
}
