/*
 * Builds the adapter description reported to the mediation layer. The adapter version and network
 * name are fixed strings. The network SDK version is read by reflection, so a changed or missing
 * myTarget version class degrades to a "null" string instead of failing.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.my.target.common.MyTargetVersion;

public class MediatedAdapterInfoProvider {

    @NonNull
    private final AdapterInfoHelper helper = new AdapterInfoHelper();

    @NonNull
    public MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("5.15.0.0")
                .setNetworkName("mytarget");
        // The SDK version is read reflectively; "null" is reported when it is unavailable
        String networkSdkVersion;
        try {
            // get(null) reads the field as static; catching Throwable also covers errors raised
            // while loading or linking the class, not just missing-field exceptions.
            Object version = MyTargetVersion.class.getDeclaredField("VERSION").get(null);
            if (version instanceof String) {
                networkSdkVersion = (String) version;
            } else {
                networkSdkVersion = "null";
            }
        } catch (Throwable e) {
            networkSdkVersion = "null";
        }
        return builder.setNetworkSdkVersion(networkSdkVersion).build();
    }
}
