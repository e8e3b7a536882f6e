/*
 * Creates a BigoBannerAdAdapter for a given context and AdSize; implementations must never return
 * null.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import sg.bigo.ads.api.AdSize;

public interface ViewFactory {
    @NotNull
    BigoBannerAdAdapter createBannerAd(@NotNull Context context, @NotNull AdSize adSize);
}
