/*
 * Initializes with a context and two nullable Boolean privacy flags, age restriction and user
 * consent, either of which may be null.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PrivacySettingsConfigurator {

    void initialize(
            @NotNull Context context,
            @Nullable Boolean isAgeRestrictedUser,
            @Nullable Boolean hasUserConsent
    );
}
