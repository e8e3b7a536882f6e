/*
 * Defers showing a Chartboost banner until its view is attached to a window, then shows it once
 * and unregisters itself so later attachments do nothing.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.chartboost.sdk.ads.Banner;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {
    public final Banner banner;

    public BannerAttachListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.banner.show();
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
