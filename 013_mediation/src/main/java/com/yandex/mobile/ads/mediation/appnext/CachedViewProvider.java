/*
 * Wraps another AdViewFactory and returns the first view that factory builds on every later call,
 * so each provider makes at most one view.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;
import android.view.View;

public final class CachedViewProvider implements AdViewFactory {
    public final AdViewFactory delegate;
    public View view;

    public CachedViewProvider(AdViewFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final View createView(Context context) {
        View view;
        View view2 = this.view;
        // Once a view is cached, the context passed to later calls is ignored; the first call's
        // context decides the view.
        if (view2 != null) {
            view = view2;
        } else {
            View viewCreateView = this.delegate.createView(context);
            this.view = viewCreateView;
            view = viewCreateView;
        }
        return view;
    }
}
