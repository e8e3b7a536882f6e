package com.yandex.mobile.ads.impl;

import kotlin.ranges.RangesKt;

public final class VideoPoolSizeProvider {

    /**
     * Settings are read on every call, so a later setVideoPoolSize takes effect here.
     */
    public static int getVideoPoolSize() {
        int settingsMarker = SdkSettings.classLoadMarker;
        Integer number = SdkSettings.Companion.getInstance().getVideoPoolSize();
        // Defaults to 4 and keeps any configured value within 1..4
        return RangesKt.coerceIn(number != null ? number : 4, 1, 4);
    }

}
