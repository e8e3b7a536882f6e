/*
 * Builds the adapter description reported to mediation: a fixed adapter version and network name,
 * plus the SDK version read from the Chartboost library at call time.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.Chartboost;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfoProvider {

    @NotNull
    public final ChartboostSdkInfo sdkInfo;

    public AdapterInfoProvider(@NotNull ChartboostSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    @NotNull
    public final MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("9.3.1.27")
                .setNetworkName("chartboost");

        String version = null;
        // Any Throwable here is swallowed, including linkage errors when the library classes are
        // absent.
        try {
            version = Chartboost.getSDKVersion();
        } catch (Throwable e) {
            // The version stays unknown when the SDK cannot report it
        }
        // A null, empty or whitespace-only version is reported as the literal text null, so the
        // builder always receives a non-null string.
        if (version == null || StringsKt.isBlank(version)) {
            version = "null";
        }

        return builder.setNetworkSdkVersion(version).build();
    }
}
