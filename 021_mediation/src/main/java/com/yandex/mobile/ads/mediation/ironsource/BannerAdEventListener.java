package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;

/**
 * Banner listener
 */
public interface BannerAdEventListener {

    /**
     * Called when banner is shown
     * @param adUnitId ad unique id (if applicable)
     */
    void onBannerAdShown(@NotNull String adUnitId);

    /**
     * Called when banner is clicked
     * @param adUnitId ad unique id (if applicable)
     */
    void onBannerAdClicked(@NotNull String adUnitId);

    /**
     * Called when application is left because user click banner
     * @param adUnitId ad unique id (if applicable)
     */
    void onBannerAdLeftApplication(@NotNull String adUnitId);
}
