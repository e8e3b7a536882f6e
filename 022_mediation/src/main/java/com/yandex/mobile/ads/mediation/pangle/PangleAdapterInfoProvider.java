/*
 * Builds the adapter description reported to mediation: a hard-coded adapter version and network
 * name. It adds the network SDK version only when the SDK supplies a non-blank one.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import kotlin.text.StringsKt;

public final class PangleAdapterInfoProvider {
    public final VersionInfo versionInfo = new VersionInfo();

    public final MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder().setAdapterVersion("6.5.1.2.2").setNetworkName("pangle");
        this.versionInfo.getClass();
        String adapterNetworkSdkVersionName = null;
        // Any Throwable, including an absent SDK class, leaves the version null instead of failing
        // the whole call.
        try {
            adapterNetworkSdkVersionName = PAGSdk.getSDKVersion();
        } catch (Throwable fetchException) {
            // the network SDK version is optional
        }
        // A blank string such as "  " counts as no version, so the builder field stays unset.
        if (adapterNetworkSdkVersionName == null || StringsKt.isBlank(adapterNetworkSdkVersionName)) {
            adapterNetworkSdkVersionName = null;
        }
        if (adapterNetworkSdkVersionName != null) {
            builder.setNetworkSdkVersion(adapterNetworkSdkVersionName);
        }
        return builder.build();
    }
}
