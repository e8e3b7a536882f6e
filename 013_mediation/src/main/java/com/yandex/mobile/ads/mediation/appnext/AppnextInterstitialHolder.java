/*
 * Holds a kotlin Lazy whose value comes from InterstitialSdkSupplier.INSTANCE on first access.
 */
package com.yandex.mobile.ads.mediation.appnext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppnextInterstitialHolder {
    public final Lazy lazySdk = LazyKt.lazy(InterstitialSdkSupplier.INSTANCE);
}
