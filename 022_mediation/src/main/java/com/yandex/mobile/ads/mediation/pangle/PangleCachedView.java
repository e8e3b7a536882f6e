/*
 * Wraps a ViewFactory and keeps its first non-null result. Once a view is cached, the context
 * passed to later calls is ignored.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;
import android.view.View;

/**
 * Creates the view once through the delegate and reuses it afterwards.
 */
public final class PangleCachedView implements ViewFactory {
    public View cachedView;
    public final ViewFactory delegate;

    public PangleCachedView(ViewFactory viewFactory) {
        delegate = viewFactory;
    }

    @Override
    public View createView(Context context) {
        View cachedView = this.cachedView;

        // A null result is not cached, so the delegate is asked again on the next call.
        return cachedView != null ? cachedView : (this.cachedView = delegate.createView(context));
    }
}
