/*
 * Declares a single-method factory that builds a View from a Context.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

public interface AdViewFactory {
    View createView(Context context);
}
