/*
 * Show-phase callbacks for a placement, driven by ShowListenerAdapter; skipped and failed shows
 * both arrive as onUnityAdsHidden.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.Nullable;

public interface ShowListener {

    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowClick(String placementId);

    void onUnityAdsFinished(String placementId);

    void onUnityAdsHidden(String placementId);
}
