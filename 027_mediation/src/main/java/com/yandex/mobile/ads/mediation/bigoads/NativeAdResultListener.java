/*
 * Receives the results of a native ad load, handing a NativeAdBinder on success or a code and
 * optional message on failure.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeAdResultListener {
    void onAdClicked();

    void onNativeAdFailedToLoad(int code, @Nullable String message);

    void onAdImpression();

    void onAdLeftApplication();

    void onBigoNativeAdLoaded(@NotNull NativeAdBinder nativeAdBinder);
}
