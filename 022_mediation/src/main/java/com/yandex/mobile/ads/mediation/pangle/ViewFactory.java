/*
 * A single-method interface that creates a View for a given Context.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;
import android.view.View;

public interface ViewFactory {

    View createView(Context context);
}
