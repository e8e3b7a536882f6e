/*
 * Builds the adapter description given to the mediation layer: a fixed adapter version, the
 * network name and the Unity Ads SDK version.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfoProvider {

    @NotNull
    public final EmptyHolder emptyHolder = new EmptyHolder();

    @NotNull
    public final MediatedAdapterInfo getAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("4.16.1.1")
                .setNetworkName("unityads");
        this.emptyHolder.getClass();
        String version;
        // Any Throwable while reading the SDK version, errors included, becomes the literal text
        // "null", so building the info never fails.
        try {
            version = UnityAds.getVersion();
        } catch (Throwable e) {
            version = "null";
        }
        return builder.setNetworkSdkVersion(version).build();
    }
}
