/*
 * Translates Tapjoy placement events for an interstitial into the mediation listener's load, show
 * and dismiss callbacks. Loading takes two steps. The request result can only report failures, and
 * the loaded callback comes only from onContentReady. So a successful request that has content
 * reports nothing until content is ready. Load failures use code 2, except code 4 when a request
 * succeeds with no content. Purchase and reward requests produce no callback here, unlike the
 * rewarded listener.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public final class TapjoyInterstitialPlacementListener implements TJPlacementListener {
    public final TapjoyInterstitialContext context;

    public TapjoyInterstitialPlacementListener(@NonNull TapjoyInterstitialContext context) {
        this.context = context;
    }

    @Override
    public final void onRequestSuccess(@NonNull TJPlacement placement) {
        // A successful request with no content is a no-fill, reported as code 4 with a fixed
        // message. When content is available, nothing is reported here.
        if (!placement.isContentAvailable()) {
            MediatedAdRequestError loadError =
                    new MediatedAdRequestError(4, "No ads are currently eligible for your device and location");
            context.listener.onInterstitialFailedToLoad(loadError);
        }
    }

    @Override
    public final void onRequestFailure(@NonNull TJPlacement placement, @NonNull TJError error) {
        // Uses the SDK error's message when present, otherwise a generic text; the code is 2
        // either way.
        MediatedAdRequestError loadError = error.message == null
                    ? new MediatedAdRequestError(2, "Failed to load ad")
                    : new MediatedAdRequestError(2, error.message);
        context.listener.onInterstitialFailedToLoad(loadError);
    }

    @Override
    public final void onContentReady(@NonNull TJPlacement placement) {
        // Readiness is checked again. A ready event whose placement is not actually ready becomes
        // a code 2 load failure instead of a loaded report.
        if (placement.isContentReady()) {
            context.listener.onInterstitialLoaded();
        } else {
            MediatedAdRequestError loadError =
                    new MediatedAdRequestError(2, "Failed to load ad");
            context.listener.onInterstitialFailedToLoad(loadError);
        }
    }

    @Override
    public final void onContentShow(@NonNull TJPlacement placement) {
        context.listener.onInterstitialShown();
    }

    @Override
    public final void onContentDismiss(@NonNull TJPlacement placement) {
        context.listener.onInterstitialDismissed();
    }

    @Override
    public final void onPurchaseRequest(
            @NonNull TJPlacement placement,
            @SuppressWarnings("unused") @NonNull TJActionRequest request,
            @SuppressWarnings("unused") @NonNull String productId) {
    }

    @Override
    public final void onRewardRequest(
            @NonNull TJPlacement placement,
            @SuppressWarnings("unused") @NonNull TJActionRequest request,
            @SuppressWarnings("unused") @NonNull String itemId,
            @SuppressWarnings("unused") int quantity) {
    }
}
