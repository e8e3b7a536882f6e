/*
 * Declares one factory method that builds an Android View from a Context.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;
import android.view.View;

public interface AdViewFactory {

    View createView(Context context);
}
