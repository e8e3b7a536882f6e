/*
 * Passes each InterstitialCallbacks event on to the mediation interstitial listener with one call.
 * Failures arrive two ways. onLoadFailed maps an InMobi status ordinal through ErrorMapper, while
 * onLoadError wraps an Error's message in a code-0 error. onRewardsUnlocked does nothing here.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class InterstitialListenerAdapter implements InterstitialCallbacks {

    public final MediatedInterstitialAdapterListener listener;
    public final ErrorMapper errorMapper;

    public InterstitialListenerAdapter(
            @NotNull final MediatedInterstitialAdapterListener adapterListener,
            @NotNull final ErrorMapper errorMapper
    ) {
        this.listener = adapterListener;
        this.errorMapper = errorMapper;
    }

    public void onLoadFailed(final int error, final String s) {
        final MediatedAdRequestError adapterError = errorMapper.mapError(error, s);
        listener.onInterstitialFailedToLoad(adapterError);
    }

    @Override public void onLeftApplication() {
        listener.onInterstitialLeftApplication();
    }

    @Override public void onLoadError(final Error error) {
        // A null message is replaced by "Unknown reason", the same fallback ErrorMapper uses for
        // Throwables.
        final String message = error.getMessage() != null ? error.getMessage() : "Unknown reason";
        final MediatedAdRequestError adapterError = new MediatedAdRequestError(0, message);
        listener.onInterstitialFailedToLoad(adapterError);
    }

    @Override
    public void onRewardsUnlocked(final Map<Object, Object> map) {

    }

    @Override public void onDismissed() {
        listener.onInterstitialDismissed();
    }

    @Override public void onLoaded() {
        listener.onInterstitialLoaded();
    }

    @Override public void onShown() {
        listener.onInterstitialShown();
    }

    @Override public void onImpression() {
        listener.onAdImpression();
    }

    @Override public void onClicked() {
        listener.onInterstitialClicked();
    }
}
