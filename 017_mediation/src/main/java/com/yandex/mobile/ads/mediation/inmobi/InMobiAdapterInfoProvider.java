/*
 * Builds fresh adapter info on each call, pairing a fixed adapter version and the network name
 * with the SDK version that InMobiSdk reports at run time.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.inmobi.sdk.InMobiSdk;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

/**
 * Has no state. AdapterComponents keeps it as adapterInfoProvider.
 */
public final class InMobiAdapterInfoProvider {


    public InMobiAdapterInfoProvider() {

    }

    public MediatedAdapterInfo buildAdapterInfo() {
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("10.8.7.0")
                .setNetworkName("inmobi")
                .setNetworkSdkVersion(InMobiSdk.getVersion())
                .build();
    }
}
