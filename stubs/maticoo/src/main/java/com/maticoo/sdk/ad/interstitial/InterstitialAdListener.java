// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.ad.utils.error.Error;

public class InterstitialAdListener {
    public void onAdLoadSuccess(String placementId) {}

    public void onAdLoadFailed(String placementId, Error error) {}

    public void onAdDisplayed(String placementId) {}

    public void onAdDisplayFailed(String placementId, Error error) {}

    public void onAdClicked(String placementId) {}

    public void onAdClosed(String placementId) {}
}
