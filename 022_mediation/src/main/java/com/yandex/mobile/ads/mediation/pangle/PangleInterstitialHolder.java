/*
 * Mutable pair of a loaded Pangle interstitial and its listener, with no behavior.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;

public final class PangleInterstitialHolder {
    public PAGInterstitialAd ad;

    public PangleInterstitialListener adListener;
}
