/*
 * Contract for producing a view of type T, a View subtype, from a context.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface InstallableView<T extends View> {

    @NotNull T inflate(@NotNull Context context);
}
