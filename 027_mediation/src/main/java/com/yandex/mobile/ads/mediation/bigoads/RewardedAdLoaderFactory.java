/*
 * Builds a BigoRewardedAdAdapter from a Context; implementations must never return null.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface RewardedAdLoaderFactory {
    @NotNull
    BigoRewardedAdAdapter createRewardedAdapter(@NotNull Context context);
}
