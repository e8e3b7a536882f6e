// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.utils.error.Error;

public class RewardedVideoListener {
    public void onRewardedVideoAdLoadSuccess(String placementId) {}

    public void onRewardedVideoAdLoadFailed(String placementId, Error error) {}

    public void onRewardedVideoAdStarted(String placementId) {}

    public void onRewardedVideoAdShowFailed(String placementId, Error error) {}

    public void onRewardedVideoAdClicked(String placementId) {}

    public void onRewardedVideoAdRewarded(String placementId) {}

    public void onRewardedVideoAdClosed(String placementId) {}
}
