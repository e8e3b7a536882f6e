/*
 * Builds adapter metadata from a fixed adapter version and network name plus the Unity Ads SDK
 * version, which is read on each call.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.NotNull;

public final class UnityAdsAdapterInfo {

    @NotNull
    private final NullGuard guard = new NullGuard();

    @NotNull
    public final MediatedAdapterInfo getAdapterInfo() {
        MediatedAdapterInfo.Builder adapterVersion = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("4.14.2.0")
                .setNetworkName("unityads");
        // The result is discarded; this only dereferences the guard field.
        guard.getClass();

        String sdkVersion;
        // Catching Throwable also covers linkage errors, so the metadata is still built.
        try {
            sdkVersion = UnityAds.getVersion();
        } catch (Throwable e) {
            sdkVersion = "null"; // Fail-safe version
        }

        return adapterVersion.setNetworkSdkVersion(sdkVersion).build();
    }
}
