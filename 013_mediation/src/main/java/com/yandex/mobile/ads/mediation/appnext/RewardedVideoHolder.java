/*
 * Creates and loads one RewardedVideo for a placement, sending all six SDK callbacks to a single
 * RewardedAdCallbacks built from the listener wrapper and an AdReadyFlagSetter over this holder.
 * The rewarded adapter reads the public loaded and video fields to decide whether it can show the
 * ad and what to destroy.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;

public final class RewardedVideoHolder {
    public final Context context;
    public boolean loaded;
    public final AppnextSdk sdk;
    public RewardedVideo video;

    public RewardedVideoHolder(Context context, AppnextSdk sdk) {
        this.context = context;
        this.sdk = sdk;
    }

    public final void loadVideo(String placementId, Boolean consent, boolean muted, RewardedListenerWrapper callback) {
        sdk.getClass();
        RewardedVideo rewardedVideo = new RewardedVideo(context, placementId);
        // Stored before loading starts, so the adapter can destroy the video even if loading never
        // finishes.
        this.video = rewardedVideo;
        RewardedAdCallbacks callbacks = new RewardedAdCallbacks(callback, new AdReadyFlagSetter(this));
        // Consent is sent as text, so a null Boolean becomes "null".
        rewardedVideo.setParams("consent", String.valueOf(consent));
        rewardedVideo.setMode("normal");
        rewardedVideo.setOnAdClickedCallback(callbacks);
        rewardedVideo.setOnAdClosedCallback(callbacks);
        rewardedVideo.setOnAdErrorCallback(callbacks);
        rewardedVideo.setOnAdLoadedCallback(callbacks);
        rewardedVideo.setOnAdOpenedCallback(callbacks);
        rewardedVideo.setOnVideoEndedCallback(callbacks);
        rewardedVideo.setBackButtonCanClose(true);
        rewardedVideo.setMute(muted);
        rewardedVideo.loadAd();
    }
}
