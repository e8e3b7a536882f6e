// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.ad.video.VideoOptions;

/** loadAd answers on the main looper with a native ad for the placement, or an error for an empty one. */
public final class AdLoader {
    private final String placementId;
    private final NativeAdOptions nativeAdOptions;

    private AdLoader(String placementId, NativeAdOptions nativeAdOptions) {
        this.placementId = placementId;
        this.nativeAdOptions = nativeAdOptions;
    }

    public void loadAd() {
        NativeAdListener listener = nativeAdOptions.getLoadListener();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onAdLoadFailed(placementId, new Error(Error.INVALID_PLACEMENT, "Placement id is empty"));
            } else {
                listener.onAdLoadSuccess(placementId, new NativeAd(placementId, listener));
            }
        });
    }

    public static final class Builder {
        private final String placementId;
        private VideoOptions videoOptions;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String placementId) { this.placementId = placementId; }

        public Builder setVideoOptions(VideoOptions videoOptions) { this.videoOptions = videoOptions; return this; }

        public Builder setNativeAdOptions(NativeAdOptions nativeAdOptions) { this.nativeAdOptions = nativeAdOptions; return this; }

        public AdLoader build() { return new AdLoader(placementId, nativeAdOptions); }
    }
}
