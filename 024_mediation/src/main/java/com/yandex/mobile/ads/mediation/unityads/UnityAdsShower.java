/*
 * Contract for showing a placement's ad in an activity, with a listener for start, click,
 * completion and failure events, each given a placement id that may be null.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UnityAdsShower {
    void show(@NotNull Activity activity, @NotNull String placementId, @NotNull ShowListener showListener);

    public interface ShowListener {
        void onShowComplete(@Nullable String placementId);
        void onShowFailed(@Nullable String placementId);
        void onUnityAdsShowClick(@Nullable String placementId);
        void onUnityAdsShowStart(@Nullable String placementId);
    }
}
