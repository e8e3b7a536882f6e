/*
 * Holds an immutable name/version pair; the no-argument constructor delegates fixed default values
 * to the two-argument one.
 */
package com.yandex.mobile.ads.mediation.chartboost;

public final class AdapterVersionInfo {
    public final String name;
    public final String version;

    public AdapterVersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public AdapterVersionInfo() {
        this("Yandex", "9.3.1.26");
    }
}
