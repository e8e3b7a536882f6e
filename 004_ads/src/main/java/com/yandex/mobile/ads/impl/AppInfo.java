/*
 * Supplies a fixed app name and version pair, built only through create(), which checks that both
 * strings are non-empty before calling the private constructor.
 */
package com.yandex.mobile.ads.impl;

import android.text.TextUtils;

public final class AppInfo {

    private final String name;
    private final String version;

    /**
     * Takes no arguments and assigns its own literals, so the strings checked in create are never
     * passed in.
     */
    private AppInfo() {
        this.name = "Yandex";
        this.version = "7.0.1";
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }

    public static AppInfo create() {
        String name = "Yandex";
        String version = "7.0.1";
        // The name is checked before the version, so if both were empty the name error would be
        // thrown.
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(version)) {
                return new AppInfo();
            } else {
                throw new IllegalArgumentException("Version is null or empty");
            }
        } else {
            throw new IllegalArgumentException("Name is null or empty");
        }
    }
}
