/*
 * Holds one lazy value created by DefaultDeferredInit.INSTANCE on first access.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedDeferredHolder {

    public final Lazy lazyValue =
            LazyKt.lazy(DefaultDeferredInit.INSTANCE);
}
