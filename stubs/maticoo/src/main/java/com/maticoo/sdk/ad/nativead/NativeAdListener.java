// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.error.Error;

public class NativeAdListener {
    public void onAdLoadSuccess(String placementId, NativeAd nativeAd) {}

    public void onAdLoadFailed(String placementId, Error error) {}

    public void onAdDisplayed(String placementId) {}

    public void onAdDisplayFailed(String placementId, Error error) {}

    public void onAdClicked(String placementId) {}
}
