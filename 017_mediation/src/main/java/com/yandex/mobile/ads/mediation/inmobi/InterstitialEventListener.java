/*
 * Turns InMobi interstitial events into InterstitialCallbacks calls, so the same listener serves
 * both the interstitial and rewarded adapters. Each override calls the superclass first and then
 * makes the matching callback. Load failures are reduced to the status code's enum ordinal and
 * message. A click is reported both as a click and as leaving the application. Rewards are passed
 * on as the raw map for the receiver to interpret.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class InterstitialEventListener extends InterstitialAdEventListener {

    public final InterstitialCallbacks listener;

    public InterstitialEventListener(@NotNull final InterstitialCallbacks interstitialListener) {
        this.listener = interstitialListener;
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(ad, adMetaInfo);
        this.listener.onShown();
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        super.onAdDismissed(ad);
        this.listener.onDismissed();
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
        super.onRewardsUnlocked(ad, rewards);
        // The map is forwarded unchanged. RewardedListenerAdapter tolerates a null or empty map,
        // and InterstitialListenerAdapter ignores it.
        this.listener.onRewardsUnlocked(rewards);
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded(ad, adMetaInfo);
        this.listener.onLoaded();
    }

    @Override
    public void onAdLoadFailed(
            final InMobiInterstitial ad,
            final InMobiAdRequestStatus requestStatus
    ) {
        super.onAdLoadFailed(ad, requestStatus);
        listener.onLoadFailed(requestStatus.getStatusCode().ordinal(), requestStatus.getMessage());
    }

    @Override
    public void onAdImpression(InMobiInterstitial ad) {
        super.onAdImpression(ad);
        this.listener.onImpression();
    }

    @Override
    public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> rewards) {
        super.onAdClicked(ad, rewards);
        this.listener.onClicked();
        this.listener.onLeftApplication();
    }
}
