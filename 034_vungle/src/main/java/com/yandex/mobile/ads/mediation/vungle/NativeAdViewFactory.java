/*
 * Creates an Android View for a native ad from a given Context.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;
import android.view.View;

public interface NativeAdViewFactory {

    View createView(Context context);
}
