/*
 * Passes a video pool size to the settings instance from SdkSettings.Companion.getInstance()
 * without checking it; VideoPoolSizeProvider later keeps what it reads within 1..4.
 */
package com.yandex.mobile.ads.common;

import androidx.annotation.MainThread;

import com.yandex.mobile.ads.impl.AdsSdkConstants;
import com.yandex.mobile.ads.impl.SdkSettings;

@MainThread
final class CustomMobileAds {

    static void setVideoPoolSize(int videoPoolSize) {
        int constantsMarker = AdsSdkConstants.classLoadMarker;
        int settingsMarker = SdkSettings.classLoadMarker;
        SdkSettings.Companion.getInstance().setVideoPoolSize(videoPoolSize);
    }
}
