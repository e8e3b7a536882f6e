// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import java.util.List;

/** A loaded native ad; once registered it reports one impression when its container is on screen and a click per tap. */
public class PAGNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final PAGNativeAdData nativeAdData;
    private PAGNativeAdInteractionListener listener;
    private boolean shown;

    PAGNativeAd(String placementId) {
        this.placementId = placementId;
        nativeAdData = new PAGNativeAdData("Ad " + placementId, "Native ad for placement " + placementId, "Install",
                new PAGImageItem("https://pangle.invalid/icon/" + placementId + ".png", 100, 100),
                new PAGMediaView(PAGSdk.getContext()), PAGNativeAdData.PAGNativeMediaType.IMAGE);
    }

    /**
     * Answers on the main looper without fetching anything, unlike the real SDK; only a null or
     * empty placement id fails.
     */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadCallback callback) {
        if (placementId == null || placementId.isEmpty()) {
            MAIN.post(() -> callback.onError(new PAGErrorModel(40006, "placement id is empty")));
        } else {
            MAIN.post(() -> callback.onAdLoaded(new PAGNativeAd(placementId)));
        }
    }

    public PAGNativeAdData getNativeAdData() { return nativeAdData; }

    /**
     * The creative and dislike views are ignored here, though the real SDK also handles taps on
     * them.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
            PAGNativeAdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> this.listener.onAdClicked());
        }
        if (container.isAttachedToWindow()) {
            MAIN.post(this::reportShown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { reportShown(); }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    private void reportShown() {
        if (!shown) {
            shown = true;
            listener.onAdShowed();
        }
    }

    @Override
    public String toString() { return "PAGNativeAd(" + placementId + ")"; }
}
