/*
 * Gathers the collaborators a single ad request needs. The constructor sets the five final fields
 * once. interstitialHolder and timestamp stay null until another part of the code assigns them.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles the dependencies of one request. The request factory is kept only as a
 * FactoryContract.
 */
public final class AdapterComponents {

    public InterstitialHolder interstitialHolder;
    public final SharedDeferredHolder loader;
    public final InMobiAdapterInfoProvider adapterInfoProvider;
    public final InMobiSdkWrapper sdkLoader;
    public final FactoryContract factory;
    public final ExtrasParser paramsParser;
    public Long timestamp;

    public AdapterComponents(
            @NotNull final SharedDeferredHolder loader,
            @NotNull final InMobiAdapterInfoProvider adapterInfoProvider,
            @NotNull final InMobiSdkWrapper sdkWrapper,
            @NotNull final RequestFactory factory,
            @NotNull final ExtrasParser paramsParser
    ) {
        this.loader = loader;
        this.adapterInfoProvider = adapterInfoProvider;
        this.sdkLoader = sdkWrapper;
        // The RequestFactory argument is widened to FactoryContract here, so code reading factory
        // must cast it back to reach its handler field.
        this.factory = factory;
        this.paramsParser = paramsParser;
    }
}
