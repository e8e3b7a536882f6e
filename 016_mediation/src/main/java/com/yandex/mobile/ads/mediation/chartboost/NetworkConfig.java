/*
 * Pair of mediation name and version strings that BannerLoader passes into the Chartboost
 * Mediation object. The default version equals the adapter version that AdapterInfoProvider
 * reports.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import org.jetbrains.annotations.NotNull;

public final class NetworkConfig {

    @NotNull
    public final String networkName;

    @NotNull
    public final String networkSdkVersion;

    public NetworkConfig(@NotNull String networkName, @NotNull String networkSdkVersion) {
        this.networkName = networkName;
        this.networkSdkVersion = networkSdkVersion;
    }

    public NetworkConfig() {
        this("Yandex", "9.3.1.27");
    }
}
