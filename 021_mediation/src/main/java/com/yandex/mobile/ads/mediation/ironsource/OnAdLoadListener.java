/*
 * Reports an ad load outcome per instance id, with failures already converted to
 * MediatedAdRequestError.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;

public interface OnAdLoadListener {

    void onAdLoaded(@NotNull String instanceId);

    void onAdLoadFailed(@NotNull String instanceId, @NotNull MediatedAdRequestError error);
}
