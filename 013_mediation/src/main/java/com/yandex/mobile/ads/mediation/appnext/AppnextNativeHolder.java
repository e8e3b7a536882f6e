/*
 * Holds a kotlin Lazy whose value comes from NativeSdkSupplier.INSTANCE on first access.
 */
package com.yandex.mobile.ads.mediation.appnext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppnextNativeHolder {
    public final Lazy lazySdk = LazyKt.lazy(NativeSdkSupplier.INSTANCE);
}
