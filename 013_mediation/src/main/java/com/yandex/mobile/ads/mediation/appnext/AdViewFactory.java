/*
 * Contract for creating a View from a given Context.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;
import android.view.View;

public interface AdViewFactory {
    View createView(Context context);
}
