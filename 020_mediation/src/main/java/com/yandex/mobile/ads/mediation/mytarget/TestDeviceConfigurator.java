/*
 * Registers a single test device id with the ad SDK, but only when test mode is on and the id is
 * not null.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;

public final class TestDeviceConfigurator {
    public static void configureTestDevices(boolean test, String deviceId) {
        if (test && deviceId != null) {
            try {
                // This replaces the SDK config with one holding only this device, and the catch
                // swallows any throwable, so this method never throws.
                MyTargetManager.setSdkConfig(new MyTargetConfig.Builder()
                    .withTestDevices(new String[]{deviceId})
                    .build());
            } catch (Throwable ignored) {
            }
        }
    }
}
