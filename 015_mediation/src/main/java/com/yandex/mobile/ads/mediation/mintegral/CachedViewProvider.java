/*
 * Memoizes an AdViewFactory: the first createView call builds a view through the delegate, and
 * later calls return that same instance whatever context they pass.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;
import android.view.View;

public final class CachedViewProvider implements AdViewFactory {

    public final AdViewFactory delegate;

    /**
     * Null until the first createView; callers that need the earlier view read this field directly
     * instead of creating one.
     */
    public View cachedView;

    public CachedViewProvider(AdViewFactory adViewFactory) {
        this.delegate = adViewFactory;
    }

    @Override // com.yandex.mobile.ads.mediation.mintegral.AdViewFactory
    public final View createView(Context context) {
        View view = this.cachedView;
        if (view != null) {
            return view;
        }
        View viewCreateView = this.delegate.createView(context);
        this.cachedView = viewCreateView;
        return viewCreateView;
    }
}
