// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.FullscreenAd;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends FullscreenAd {
    private OnVideoEnded onVideoEnded;
    private String mode;
    private boolean backButtonCanClose;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    /**
     * Stored and never read, so unlike in Appnext, mode and back-button settings change nothing
     * here.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBackButtonCanClose(boolean backButtonCanClose) {
        this.backButtonCanClose = backButtonCanClose;
    }

    @Override
    protected void onPlayed() {
        if (onVideoEnded != null) onVideoEnded.videoEnded();
    }
}
