/*
 * Answers a bidder token request once a Tapjoy connect attempt ends, turning the connect outcome
 * into exactly one token listener call per outcome report.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

public final class TapjoyBidderTokenCallback implements TapjoyConnectCallback {
    public final TapJoyBidderTokenLoader loader;
    public final MediatedBidderTokenLoadListener tokenListener;

    public TapjoyBidderTokenCallback(@NonNull TapJoyBidderTokenLoader loader,
                              @NonNull MediatedBidderTokenLoadListener tokenListener) {
        this.loader = loader;
        this.tokenListener = tokenListener;
    }

    @Override
    public final void onConnected() {
        // Tapjoy provides no bidder token, so an empty one is reported
        try {
            // If the listener throws while taking the empty token, the same listener is then told
            // the load failed, with the exception's toString as the reason.
            tokenListener.onBidderTokenLoaded("", null);
        } catch (Throwable error) {
            tokenListener.onBidderTokenFailedToLoad(error.toString());
        }
    }

    @Override
    public final void onConnectFailed(int errorCode, String errorMessage) {
        // Example: code 3 with message "timeout" yields "Tapjoy init failed: 3 - timeout"; a null
        // message is printed as null.
        tokenListener.onBidderTokenFailedToLoad("Tapjoy init failed: " + errorCode + " - " + errorMessage);
    }
}
