/*
 * Applies a holder's stored width and height to a banner view's layout parameters on the first
 * global layout pass after registration, then requests a new layout and unregisters itself.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mbridge.msdk.out.MBBannerView;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BannerHolder bannerSize;
    public final MBBannerView bannerView;

    public BannerLayoutListener(MBBannerView mBBannerView, BannerHolder bannerSize) {
        this.bannerView = mBBannerView;
        this.bannerSize = bannerSize;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Assumes the view already has layout params, which is the case once it is attached to a
        // parent.
        ViewGroup.LayoutParams layoutParams = this.bannerView.getLayoutParams();
        layoutParams.width = this.bannerSize.width;
        layoutParams.height = this.bannerSize.height;
        this.bannerView.requestLayout();
        // Removing itself makes the resize one-shot; if it stayed registered, every later layout
        // pass would reapply the size and request yet another layout.
        this.bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
