/*
 * Translates Tapjoy placement events for a rewarded ad into the mediation listener's load, show,
 * dismiss and reward callbacks. Loading takes two steps. The request result can only report
 * failures, and the loaded callback comes only from onContentReady. Load failures use code 2,
 * except code 4 for a successful request with no content. Purchase requests are ignored, while
 * every reward request is reported as earned.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public final class TapjoyRewardedPlacementListener implements TJPlacementListener {
    public final TapjoyRewardedContext context;

    public TapjoyRewardedPlacementListener(@NonNull TapjoyRewardedContext context) {
        this.context = context;
    }

    @Override
    public final void onRequestSuccess(@NonNull TJPlacement placement) {
        // A successful request with no content is a no-fill, reported as code 4 with a fixed
        // message. When content is available, nothing is sent until onContentReady.
        if (!placement.isContentAvailable()) {
            MediatedAdRequestError loadError =
                    new MediatedAdRequestError(4, "No ads are currently eligible for your device and location");
            context.listener.onRewardedAdFailedToLoad(loadError);
        }
    }

    @Override
    public final void onRequestFailure(@NonNull TJPlacement placement, @NonNull TJError error) {
        // Takes the SDK error's message when present, otherwise a generic text; both cases use
        // code 2.
        MediatedAdRequestError loadError = error.message == null
                    ? new MediatedAdRequestError(2, "Failed to load ad")
                    : new MediatedAdRequestError(2, error.message);
        context.listener.onRewardedAdFailedToLoad(loadError);
    }

    @Override
    public final void onContentReady(@NonNull TJPlacement placement) {
        // Readiness is checked again. A ready event whose placement is not actually ready is
        // reported as a code 2 load failure, not as loaded.
        if (placement.isContentReady()) {
            context.listener.onRewardedAdLoaded();
        } else {
            MediatedAdRequestError loadError =
                    new MediatedAdRequestError(2, "Failed to load ad");
            context.listener.onRewardedAdFailedToLoad(loadError);
        }
    }

    @Override
    public final void onContentShow(@NonNull TJPlacement placement) {
        context.listener.onRewardedAdShown();
    }

    @Override
    public final void onContentDismiss(@NonNull TJPlacement placement) {
        context.listener.onRewardedAdDismissed();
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
        // Item id and quantity are not forwarded: each reward request reaches the listener as one
        // onRewarded call with null.
        context.listener.onRewarded(null);
    }
}
