package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;

/**
 * Rewarded listener
 */
public interface ShowListener {

    /**
     * Called when rewarded ad is opened
     * @param adUnitId ad unique id (if applicable)
     */
    void onRewardedVideoAdOpened(@NotNull String adUnitId);

    /**
     * Called when rewarded ad is closed
     * @param adUnitId ad unique id (if applicable)
     */
    void onRewardedVideoAdClosed(@NotNull String adUnitId);

    /**
     * Called when rewarded ad is clicked
     * @param adUnitId ad unique id (if applicable)
     */
    void onRewardedVideoAdClicked(@NotNull String adUnitId);

    /**
     * Called when rewarded ad is rewarded
     * @param adUnitId ad unique id (if applicable)
     */
    void onRewardedVideoAdRewarded(@NotNull String adUnitId);
}
