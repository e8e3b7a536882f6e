/*
 * Wraps another ViewFactory and keeps the first view it creates, so later calls return that same
 * view whatever Context they pass.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;
import android.view.View;

public final class CachedViewProvider implements ViewFactory {
    public final ViewFactory delegate;
    public View cachedView;

    public CachedViewProvider(ViewFactory delegate) {
        this.delegate = delegate;
    }

    @Override // com.yandex.mobile.ads.mediation.mytarget.ViewFactory
    public final View createView(Context context) {
        // The cache has no locking, and a null result from the delegate is not kept, so the
        // delegate is asked again on the next call.
        View view = this.cachedView;
        if (view != null) {
            return view;
        }
        View view2 = this.delegate.createView(context);
        this.cachedView = view2;
        return view2;
    }
}
