/*
 * Creates a BigoNativeAdLoader for a context and a callback that receives each loaded NativeAd.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import sg.bigo.ads.api.NativeAd;

public interface LoaderFactory {
    @NotNull
    BigoNativeAdLoader create(@NotNull Context context, @NotNull Function1<? super NativeAd, Unit> callback);
}
