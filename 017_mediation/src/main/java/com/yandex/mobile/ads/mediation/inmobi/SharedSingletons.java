/*
 * Process-wide holders for the adapter's shared objects. They are created when the class is first
 * loaded and returned by the getters, while token providers and request factories are built fresh
 * on each call.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public abstract class SharedSingletons {

    /**
     * The SDK wrapper gets its own ScopeHandle and a coroutine scope on the IO dispatcher. Every
     * caller of getLoader receives this same instance.
     */
    public static final InMobiSdkWrapper loaderInstance =
            new InMobiSdkWrapper(new ScopeHandle(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    public static final DeferredHolder deferredHolderInstance = new DeferredHolder();
    /**
     * These are two separate SharedDeferredHolder instances, each with its own independent lazy
     * value.
     */
    public static final SharedDeferredHolder primaryHolder = new SharedDeferredHolder();
    public static final SharedDeferredHolder secondaryHolder = new SharedDeferredHolder();

    @NotNull public static TokenProvider newTokenProvider() {
        return new TokenProvider();
    }

    @NotNull public static RequestFactory newRequestFactory() {
        return new RequestFactory(new ScopeHandle());
    }

    @NotNull public static InMobiSdkWrapper getLoader() {
        return loaderInstance;
    }

    @NotNull public static DeferredHolder getDeferredHolder() {
        return deferredHolderInstance;
    }

    @NotNull public static SharedDeferredHolder getPrimaryHolder() {
        return primaryHolder;
    }

    @NotNull public static SharedDeferredHolder getSecondaryHolder() {
        return secondaryHolder;
    }
}
