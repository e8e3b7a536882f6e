/*
 * Builds the adapter's MediatedAdapterInfo from a fixed adapter version string, the network name,
 * and the Vungle SDK version, which is queried afresh on each call.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.vungle.ads.VungleAds;

import org.jetbrains.annotations.NotNull;

public final class VungleAdapterInfoProvider {

    @NotNull
    public static MediatedAdapterInfo createAdapterInfo() {
        String sdkVersion = VungleAds.Companion.getSdkVersion();
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("7.6.1.0")
                .setNetworkName("vungle")
                .setNetworkSdkVersion(sdkVersion)
                .build();
    }
}
