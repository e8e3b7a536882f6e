/*
 * Builds the adapter info record from a fixed adapter version, the given network's name and the
 * SDK version read at call time.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.MobileAds;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfoProvider {

    private static final String ADAPTER_VERSION = "22.1.0.0";

    @NotNull
    public MediatedAdapterInfo createAdapterInfo(@NotNull GoogleMediationNetwork network) {
        String sdkVersion;
        try {
            // The version is read on every call, so it reflects whichever SDK is linked at
            // runtime.
            sdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable throwable) {
            // Linkage errors from the SDK also fall back to the literal "null".
            sdkVersion = "null";
        }
        // The network name comes from the argument, so one provider serves every
        // GoogleMediationNetwork.
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion(ADAPTER_VERSION)
                .setNetworkName(network.networkName)
                .setNetworkSdkVersion(sdkVersion)
                .build();
    }
}
