/*
 * Sits between the app-open ad source and an AppOpenListenerAdapter. It records load state on the
 * shared SplashController and removes the ad's container view on dismissal, then passes every
 * event on unchanged.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.view.ViewGroup;

public final class AppOpenAdEventForwarder implements AppOpenAdEventListener {
    public final SplashController adState;
    public final AppOpenAdEventListener listener;

    public AppOpenAdEventForwarder(SplashController adState, AppOpenListenerAdapter listener) {
        this.adState = adState;
        this.listener = listener;
    }

    @Override
    public void onAppOpenAdLoaded() {
        // The flag is set before forwarding, so a listener reacting to the callback already sees
        // the ad as loaded.
        adState.loaded = true;
        listener.onAppOpenAdLoaded();
    }

    @Override
    public void onAppOpenAdFailedToLoad(String error) {
        adState.loaded = false;
        listener.onAppOpenAdFailedToLoad(error);
    }

    @Override
    public void onAppOpenAdShown() {
        listener.onAppOpenAdShown();
    }

    @Override
    public void onAppOpenAdClicked() {
        listener.onAppOpenAdClicked();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAppOpenAdDismissed() {
        SplashController state = adState;
        // The container is removed only if it still has a ViewGroup parent; a null or detached
        // container skips removal.
        ViewGroup parent = (state.adContainer != null && state.adContainer.getParent() instanceof ViewGroup)
                ? (ViewGroup) state.adContainer.getParent()
                : null;
        if (parent != null) {
            parent.removeView(state.adContainer);
        }

        // Cleared even when the view was never attached, so the state holds no view after
        // dismissal.
        state.adContainer = null;
        listener.onAppOpenAdDismissed();
    }
}
