/*
 * Builds SDK helper objects: the request factory wraps whatever
 * SdkSettings.Companion.getInstance() returns, while each reward factory call returns a new
 * argument-less AdsSdkBuilder.
 */
package com.yandex.mobile.ads.impl;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class SdkFactories {

    @JvmStatic
    @NotNull
    public static final AdsSdkHolder createAdRequestFactory() {
        int settingsMarker = SdkSettings.classLoadMarker;
        SdkSettings settings = SdkSettings.Companion.getInstance();
        return new AdsSdkHolder(settings);
    }

    @JvmStatic
    @NotNull
    public static final AdsSdkBuilder createRewardFactory() {
        return new AdsSdkBuilder();
    }
}
