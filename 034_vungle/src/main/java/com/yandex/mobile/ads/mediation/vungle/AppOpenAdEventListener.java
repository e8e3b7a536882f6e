/*
 * Forwards Vungle interstitial ad callbacks to the app-open mediation listener found in a shared
 * AppOpenAdHolder. Every callback reads holder.listenerHolder afresh, so a binding set or cleared
 * after this listener was built is honored. While the binding is null, events are dropped. The
 * Vungle start and end events map to shown and dismissed.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppOpenAdEventListener implements InterstitialAdListener {

    @NotNull
    public final AppOpenAdHolder holder;

    public AppOpenAdEventListener(@NotNull AppOpenAdHolder holder) {
        this.holder = holder;
    }

    public void onAdLoaded(@Nullable BaseAd ad) {
        // The binding is read into a local so the null check and the call use the same binding,
        // even if the field changes in between.
        AppOpenAdBinding holderRef = holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdLoaded();
        }
    }

    public void onAdStart(@Nullable BaseAd ad) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdShown();
        }
    }

    public void onAdImpression(@Nullable BaseAd ad) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAdImpression();
        }
    }

    public void onAdEnd(@Nullable BaseAd ad) {
        AppOpenAdBinding holderRef = holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdDismissed();
        }
    }

    public void onAdClicked(@Nullable BaseAd ad) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdClicked();
        }
    }

    public void onAdLeftApplication(@Nullable BaseAd ad) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdLeftApplication();
        }
    }

    /**
     * The code goes through the binding's mapper, so 11 becomes 3, and a null message becomes
     * Unknown reason.
     */
    public void onAdFailedToLoad(
            @NotNull BaseAd ad,
            @NotNull VungleError error
    ) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdFailedToLoad(
                    holderRef.mapper.fromCode(
                            error.getCode(),
                            error.getMessage()
                    )
            );
        }
    }

    /**
     * Playback failures are also reported through onAppOpenAdFailedToLoad, so the listener cannot
     * tell them apart from load failures by callback alone.
     */
    public void onAdFailedToPlay(
            @NotNull BaseAd ad,
            @NotNull VungleError error
    ) {
        AppOpenAdBinding holderRef = this.holder.listenerHolder;
        if (holderRef != null) {
            holderRef.listener.onAppOpenAdFailedToLoad(
                    holderRef.mapper.fromCode(
                            error.getCode(),
                            error.getMessage()
                    )
            );
        }
    }
}
