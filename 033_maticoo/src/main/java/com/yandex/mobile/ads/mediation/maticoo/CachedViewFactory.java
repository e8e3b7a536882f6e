/*
 * Wraps another view factory so that it builds a view once and then keeps returning that same
 * instance. Setting cachedView to null makes the next call build a new view.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;
import android.view.View;

public final class CachedViewFactory implements ViewFactory {
    public View cachedView;
    public final ViewFactory delegate;

    public CachedViewFactory(ViewFactory viewFactory) {
        this.delegate = viewFactory;
    }

    @Override
    public final View createView(Context context) {
        View view = this.cachedView;
        if (view != null) {
            return view;
        }
        View createdView = this.delegate.createView(context);
        this.cachedView = createdView;
        return createdView;
    }
}
