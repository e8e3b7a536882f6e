/*
 * Creates a BigoNativeAdLoader for a context and a raw Function1 callback; the callback's argument
 * and result types are left unchecked.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface LoaderFactory {
    @NotNull
    BigoNativeAdLoader createNativeAdLoader(@NotNull Context context, @NotNull Function1 callback);
}
