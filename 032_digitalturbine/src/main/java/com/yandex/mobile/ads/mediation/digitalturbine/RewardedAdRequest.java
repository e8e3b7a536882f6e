package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a rewarded load asks for: the slot id to request, or the bid markup to load.
 */
public final class RewardedAdRequest {
    @NonNull public final Context context;
    @NonNull public final String appId;
    @NonNull public final String unitId;
    @Nullable public final String adMarkup;

    public RewardedAdRequest(@NonNull Context context, @NonNull String appId, @NonNull String unitId, @Nullable String adMarkup) {
        this.context = context;
        this.appId = appId;
        this.unitId = unitId;
        this.adMarkup = adMarkup;
    }
}
