/*
 * Receives every Appnext rewarded-ad event through one object and forwards each to the host's
 * rewarded listener held in the wrapper, after first reporting readiness on load.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedAdCallbacks implements OnAdLoaded, OnAdOpened, OnAdClicked, OnVideoEnded, OnAdClosed, OnAdError {

    public final RewardedListenerWrapper listenerWrapper;
    /**
     * Called with true on load before the host is told, so the ready flag is already set when the
     * host reacts.
     */
    public final Function1<Boolean, Unit> onLoadedCallback;

    public RewardedAdCallbacks(
            RewardedListenerWrapper listenerWrapper,
            AdReadyFlagSetter onLoadedCallback
    ) {
        this.listenerWrapper = listenerWrapper;
        this.onLoadedCallback = onLoadedCallback;
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType appnextAdCreativeType) {
        onLoadedCallback.invoke(Boolean.TRUE);
        listenerWrapper.listener.onRewardedAdLoaded();
    }

    @Override
    public final void adOpened() {
        listenerWrapper.listener.onRewardedAdShown();
    }

    @Override
    public final void adClicked() {
        // A single click is reported twice: as a click and as leaving the application.
        listenerWrapper.listener.onRewardedAdClicked();
        listenerWrapper.listener.onRewardedAdLeftApplication();
    }

    @Override
    public final void videoEnded() {
        // Reaching the end of the video grants the reward, passed as null.
        listenerWrapper.listener.onRewarded(null);
    }

    @Override
    public final void onAdClosed() {
        listenerWrapper.listener.onRewardedAdDismissed();
    }

    @Override
    public final void adError(String error) {
        listenerWrapper.errorMapper.getClass();

        // Every SDK error, including one after loading, is reported as a load failure with the
        // mapped code.
        listenerWrapper.listener.onRewardedAdFailedToLoad(MediatedErrorMapper.mapError(error));
    }
}
