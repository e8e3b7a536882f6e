/*
 * Wraps another AdViewFactory and memoizes its result: the first non-null view is kept and
 * returned on every later call, whatever context is passed. A null result is not cached, so the
 * next call delegates again.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

public final class GoogleCachedViewProvider implements AdViewFactory {
    public final AdViewFactory wrappedFactory;
    public View cachedView;

    public GoogleCachedViewProvider(AdViewFactory wrappedFactory) {
        this.wrappedFactory = wrappedFactory;
    }

    @Override
    public final View createView(Context context) {
        View view = this.cachedView;
        if (view != null) {
            return view;
        }
        return this.cachedView = wrappedFactory.createView(context);
    }
}
