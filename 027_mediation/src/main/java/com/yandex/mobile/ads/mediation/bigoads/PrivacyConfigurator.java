/*
 * Applies privacy settings for a context, where a null consent means no consent value was given.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PrivacyConfigurator {
    void configure(@NotNull Context context, @Nullable Boolean userConsent);
}
