package com.yandex.mobile.ads.mediation.appnext;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a kotlin Lazy whose value comes from RewardedSdkSupplier.INSTANCE on first access.
 */
public final class AppnextRewardedHolder {
    public final Lazy lazySdk = LazyKt.lazy(RewardedSdkSupplier.INSTANCE);
}
