/*
 * Builds the mediation adapter info for Chartboost from a fixed adapter version and network name,
 * plus the network SDK version read from the Chartboost SDK at call time.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.Chartboost;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import kotlin.text.StringsKt;

public final class ChartboostAdapterInfoProvider {
    public final ChartboostAdapter adapter;

    public ChartboostAdapterInfoProvider(ChartboostAdapter adapter) {
        this.adapter = adapter;
    }

    public final MediatedAdapterInfo getAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder().setAdapterVersion("9.3.1.26").setNetworkName("chartboost");
        String sdkVersion = null;
        // Any Throwable from the SDK call is swallowed, so sdkVersion stays null and the fallback
        // below applies.
        try {
            sdkVersion = Chartboost.getSDKVersion();
        } catch (Throwable e) {
        }
        // Report "null" when the SDK version is unavailable or blank
        if (sdkVersion == null || StringsKt.isBlank(sdkVersion)) {
            sdkVersion = "null";
        }
        return builder
                .setNetworkSdkVersion(sdkVersion)
                .build();
    }
}
