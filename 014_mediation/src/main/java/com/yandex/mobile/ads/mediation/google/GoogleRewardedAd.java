/*
 * Abstracts a Google rewarded ad: load a request with a callback holder, report readiness, show on
 * an Activity, destroy, and expose the possibly null RewardedAd.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleRewardedAd {

    @Nullable
    RewardedAd getRewardedAd();

    boolean isReady();
    void load(@NotNull GoogleRewardedRequest request, @NotNull GoogleRewardedListenerHolder callbackHolder);

    void show(@NotNull Activity activity);
    void destroy();
}
