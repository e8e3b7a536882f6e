/*
 * Reports the LevelPlay adapters' version, network name and network SDK version.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;

public final class AdapterInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("8.8.0.0")
                .setNetworkName("ironsource")
                .setNetworkSdkVersion("8.8.0.0")
                .build();
    }
}
