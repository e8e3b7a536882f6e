/*
 * Holds a synchronized lazy value, created by DefaultLazyInit.INSTANCE on first access.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeferredHolder {

    public final Lazy lazyValue =
            LazyKt.lazy(DefaultLazyInit.INSTANCE);

}
