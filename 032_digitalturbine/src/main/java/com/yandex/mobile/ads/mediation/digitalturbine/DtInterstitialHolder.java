package com.yandex.mobile.ads.mediation.digitalturbine;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the lazily built SDK wrapper for interstitial ads.
 */
public final class DtInterstitialHolder {
    public final Lazy<DtAdSdk> sdk = LazyKt.lazy(DtSdkFactory.INSTANCE);
}
