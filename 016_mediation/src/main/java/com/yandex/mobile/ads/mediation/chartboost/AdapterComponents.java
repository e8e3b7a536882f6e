/*
 * Holds five components as Kotlin lazy values, each built by its factory on first read and then
 * reused, and assembles a RewardedLoader from four of them plus a fresh SdkVersionChecker. Loaders
 * made by one instance therefore share the same initializer, session, config and cache checker.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AdapterComponents {

    @NotNull
    public final Lazy sdkInitializer;
    @NotNull
    public final Lazy sdkSession;
    @NotNull
    public final Lazy networkConfig;
    @NotNull
    public final Lazy cacheChecker;
    @NotNull
    public final Lazy adInstance;

    public AdapterComponents() {
        // The factory receives this instance. LazyKt.lazy defaults to synchronized creation, so
        // concurrent first reads still build a single value.
        sdkInitializer = LazyKt.lazy(new RewardedAdWrapperFactory(this));
        sdkSession = LazyKt.lazy(SdkSessionFactory.INSTANCE);
        networkConfig = LazyKt.lazy(AdStateFactory.INSTANCE);
        cacheChecker = LazyKt.lazy(CacheCheckerProvider.INSTANCE);
        adInstance = LazyKt.lazy(RewardedAdInstanceFactory.INSTANCE);
    }

    @NotNull
    public final RewardedLoader createAdapter(@NotNull Context context) {
        return new RewardedLoader(
                context,
                (SdkInitializer) this.sdkInitializer.getValue(),
                (ChartboostSdkSession) this.sdkSession.getValue(),
                (NetworkConfig) this.networkConfig.getValue(),
                (CacheChecker) this.cacheChecker.getValue(),
                new SdkVersionChecker()
        );
    }
}
