// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGNativeAdLoadCallback {
    void onError(PAGErrorModel error);

    void onAdLoaded(PAGNativeAd ad);
}
