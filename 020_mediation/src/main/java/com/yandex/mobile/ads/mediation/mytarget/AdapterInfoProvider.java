/*
 * Builds the adapter description reported to mediation. It combines a fixed adapter version and
 * network name with the network SDK version. That SDK version is the literal "5.27.4" when the
 * SDK's version field can be read by reflection, and the text "null" when it cannot.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.my.target.common.MyTargetVersion;

public final class AdapterInfoProvider
{
    public final SdkInfoSource sdkInfoSource;

    public AdapterInfoProvider(SdkInfoSource sdkInfoSource) {
        this.sdkInfoSource = sdkInfoSource;
    }

    public AdapterInfoProvider() {
        this(new SdkInfoSource());
    }

    public final MediatedAdapterInfo getAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("5.27.4.1")
                .setNetworkName("mytarget");
        // Dereferences the source only to fail fast if it is null; this sits outside the try, so
        // that NullPointerException reaches the caller.
        this.sdkInfoSource.getClass();
        String sdkVersion;
        try
        {
            // Any failure while reading the SDK version field reports the version as "null"
            MyTargetVersion.class.getDeclaredField("VERSION").get(null);
            ((Object) MyTargetVersionProperty.INSTANCE).getClass();
            // The value read from the field is discarded; reachability alone selects this fixed
            // string.
            sdkVersion = "5.27.4";
        }
        catch (Throwable throwable)
        {
            sdkVersion = "null";
        }
        return builder.setNetworkSdkVersion(sdkVersion).build();
    }
}
