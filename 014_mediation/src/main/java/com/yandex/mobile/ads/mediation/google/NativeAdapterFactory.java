/*
 * Builds the native ad loader that matches the network it holds, wiring new configuration,
 * options, flag, asset mapper and event listener helpers into it together with the caller's
 * onLoaded handler.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class NativeAdapterFactory {
    public final AdNetwork adNetwork;

    public NativeAdapterFactory(@NotNull AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    /**
     * Ordinal 0 builds GoogleNativeAdLoader and 1 builds AdManagerNativeLoader, each with the same
     * set of fresh helpers. onLoaded is passed through unchanged, and other ordinals throw.
     */
    @NotNull
    public final NativeAdLoader createNativeAdapter(@NotNull Context context, @NotNull NativeAdLoadedHandler onLoaded) {
        // Branching on the ordinal ties the result to the declaration order of AdNetwork.
        int i = this.adNetwork.ordinal();
        if (i == 0) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            // A new NativeAssetsMapper and NativeAdEventListener on every call means loaders from
            // separate calls share no mapper or listener object.
            return new GoogleNativeAdLoader(context, adRequestBuilder, new GoogleNativeLoaderConfig(), new GoogleNativeOptionsFactory(), new AdUnitFlags(), new NativeAssetsMapper(), new NativeAdEventListener(), onLoaded);
        }
        if (i == 1) {
            return new AdManagerNativeLoader(context, new AdRequestBuilder(), new GoogleNativeLoaderConfig(), new GoogleNativeOptionsFactory(), new AdUnitFlags(), new NativeAssetsMapper(), new NativeAdEventListener(), onLoaded);
        }
        throw new NoWhenBranchMatchedException();
    }
}
