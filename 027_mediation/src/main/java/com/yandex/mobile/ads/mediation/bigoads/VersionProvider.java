/*
 * Gives the version of the Bigo Ads SDK in use.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;

import sg.bigo.ads.BigoAdSdk;

public final class VersionProvider {
    @NotNull
    public String getVersion() {
        String version = BigoAdSdk.getSDKVersion();
        return version != null ? version : "";
    }
}
