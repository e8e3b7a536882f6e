/*
 * Builds the adapter description reported to mediation. It holds a fixed adapter version and
 * network name, plus the Tapjoy SDK version read at call time.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.tapjoy.Tapjoy;

import kotlin.text.StringsKt;

public final class TapjoyAdapterInfoProvider {
    public final TapjoyGuard guard = new TapjoyGuard();

    public final MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("14.3.1.8")
                .setNetworkName("tapjoy");

        String result;
        // Any Throwable from the SDK version call is caught, so a failed lookup cannot stop the
        // info from being built. Both a failure and a null or blank version are reported as the
        // literal text "null".
        try {
            result = Tapjoy.getVersion();
        } catch (Throwable error) {
            result = null;
        }
        String sdkVersion = result == null || StringsKt.isBlank(result) ? "null" : result;

        return builder.setNetworkSdkVersion(sdkVersion).build();
    }
}
