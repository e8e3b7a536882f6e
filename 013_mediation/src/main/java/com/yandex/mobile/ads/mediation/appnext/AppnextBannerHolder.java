/*
 * Holds a kotlin Lazy whose value comes from BannerSdkSupplier.INSTANCE on first access.
 */
package com.yandex.mobile.ads.mediation.appnext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppnextBannerHolder {
    public final Lazy lazySdk = LazyKt.lazy(BannerSdkSupplier.INSTANCE);
}
