/*
 * Static factory methods: two build an AppLovinSdkProvider that differs only in the
 * SdkWrapper.Mode passed (YANDEX or MAX), and one builds an SdkInitializer with no arguments.
 */
package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;

public final class AdNetworkFactory {
    @NotNull
    public static AppLovinSdkProvider createYandexConfig() {
        return new AppLovinSdkProvider(SdkWrapper.Mode.YANDEX);
    }

    @NotNull
    public static AppLovinSdkProvider createMaxConfig() {
        return new AppLovinSdkProvider(SdkWrapper.Mode.MAX);
    }

    @NotNull
    public static SdkInitializer createDefaultConfig() {
        return new SdkInitializer();
    }
}
