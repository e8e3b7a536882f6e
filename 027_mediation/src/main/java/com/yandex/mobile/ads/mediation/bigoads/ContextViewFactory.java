/*
 * Builds a view of a chosen View subtype from a Context; implementations must never return null.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ContextViewFactory<T extends View> {
    @NotNull
    T createView(@NotNull Context context);
}
