package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.Nullable;

/**
 * Receives show events: a skipped ad arrives as hidden and a completed one as finished.
 */
public interface ShowListener {

    void onUnityAdsShowStart(@Nullable String placementId);

    void onUnityAdsShowClick(@Nullable String placementId);

    void onUnityAdsFinished(@Nullable String placementId);

    void onUnityAdsHidden(@Nullable String placementId);
}
