package com.yandex.mobile.ads.mediation.digitalturbine;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds lazily initialized rewarded ad components.
 */
public final class DtRewardedHolder {
    /**
     * Built on first getValue. Kotlin's default lazy is synchronized, so threads share one
     * instance.
     */
    public final Lazy<DtAdSdk> sdk = LazyKt.lazy(DtSdkFactory.INSTANCE);
}
