/*
 * Adapts Unity Ads show callbacks to the adapter's ShowListener. Start and click pass straight
 * through; completion is split by its state, and a show failure is turned into the hidden
 * callback.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowListenerAdapter implements IUnityAdsShowListener {

    @NotNull
    public final ShowListener listener;

    public ShowListenerAdapter(@NotNull ShowListener listener) {
        this.listener = listener;
    }

    public void onUnityAdsShowStart(String placementId) {
        listener.onUnityAdsShowStart(placementId);
    }

    public void onUnityAdsShowClick(String placementId) {
        listener.onUnityAdsShowClick(placementId);
    }

    public void onUnityAdsShowComplete(@Nullable String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        // A null completion state is dropped without any callback.
        if (completionState == null) return;
        switch (completionState) {
            // A skip reports hidden with no finished call, so only a COMPLETED show reaches
            // onUnityAdsFinished.
            case SKIPPED:
                listener.onUnityAdsHidden(placementId);
                return;
            case COMPLETED:
                listener.onUnityAdsFinished(placementId);
                return;
            // Any completion state other than the two handled throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Neither the error kind nor the message is forwarded; only the placement reaches the
        // listener.
        ShowListener shadowParam = listener;
        if (error != null) {
            error.ordinal();
        }
        shadowParam.getClass();
        // A failed show is reported as hidden, so the listener hears it dismissed.
        listener.onUnityAdsHidden(placementId);
    }
}
