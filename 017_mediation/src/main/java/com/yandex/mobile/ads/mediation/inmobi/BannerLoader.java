/*
 * Creates one InMobi banner per call and starts loading it, using the width and height fixed at
 * construction. loadBanner builds the banner, attaches a BannerEventListener that wraps the given
 * adapter listener, and turns off auto-refresh. It then sets centered FrameLayout params in pixels
 * and loads, either with a bid payload or as a plain request. The banner is kept only through a
 * weak reference, so this loader does not keep it alive.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiBanner;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import kotlin.math.MathKt;

public final class BannerLoader {

    public final Context context;
    public final BannerContext params;
    public final int width;
    public final int height;
    public WeakReference<InMobiBanner> bannerRef;

    public BannerLoader(
            @NotNull final Context context,
            @NotNull final BannerContext bannerContext,
            final int bannerWidth,
            final int bannerHeight
    ) {
        this.context = context;
        this.params = bannerContext;
        this.width = bannerWidth;
        this.height = bannerHeight;
    }

    public final void loadBanner(
            final long placement,
            final byte[] payload,
            @NotNull final BannerListenerAdapter adapterListener
    ) {
        final BannerEventListener bannerListener = new BannerEventListener(adapterListener);
        final InMobiBanner banner = new InMobiBanner(context, placement);
        banner.setBannerSize(width, height);
        // Auto-refresh is turned off so the SDK does not reload this banner on its own after the
        // first result.
        banner.setEnableAutoRefresh(false);
        banner.setListener(bannerListener);

        // Banner size is given in dp; layout params need pixels.
        final Context bannerContext = banner.getContext();
        // For example, 320 dp at density 2.75 gives 880 px, and 50 dp at density 1.5 gives exactly
        // 75 px.
        final int pixelWidth = MathKt.roundToInt(width * bannerContext.getResources().getDisplayMetrics().density);
        final int pixelHeight = MathKt.roundToInt(height * bannerContext.getResources().getDisplayMetrics().density);

        final ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(
                pixelWidth,
                pixelHeight,
                Gravity.CENTER
        );
        banner.setLayoutParams(layoutParams);
        this.bannerRef = new WeakReference<>(banner);

        // A non-null payload is loaded as the bid response. A null payload falls back to a
        // standard request.
        if (payload != null) {
            banner.load(payload);
        } else {
            banner.load();
        }
    }
}
