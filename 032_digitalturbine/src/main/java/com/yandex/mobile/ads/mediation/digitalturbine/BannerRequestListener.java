/*
 * Turns the result of a DT banner request into a Yandex load result. On success, the controller's
 * view is bound into the container. When both content dimensions are positive, the container is
 * then sized to the ad content in pixels, and it is handed to the Yandex listener. On failure, the
 * error code's name becomes the message of a code-1 error. The callback must be a
 * BannerListenerWrapper, since both paths cast it.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

import kotlin.math.MathKt;

/**
 * Request listener for Digital Turbine banner ad loading results.
 */
public final class BannerRequestListener implements InneractiveAdSpot.RequestListener {

    @NonNull public final InneractiveAdViewUnitController controller;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final BannerSession bannerSession;
    @NonNull public final BannerLoadCallback bannerLoadCallback;

    public BannerRequestListener(
            @NonNull InneractiveAdViewUnitController controller,
            @NonNull FrameLayout frameLayout,
            @NonNull BannerSession bannerSession,
            @NonNull BannerLoadCallback bannerLoadCallback) {
        this.controller = controller;
        this.frameLayout = frameLayout;
        this.bannerSession = bannerSession;
        this.bannerLoadCallback = bannerLoadCallback;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(@NonNull InneractiveAdSpot inneractiveAdSpot) {
        // Bind the view to the controller
        controller.bindView(frameLayout);
        // Content sizes are read after binding and are treated as dp. A zero or negative value in
        // either one skips the resize, and the container keeps its current layout.
        int adContentWidth = controller.getAdContentWidth();
        int adContentHeight = controller.getAdContentHeight();
        // Size the container to the ad content, converting dp to px
        if (adContentWidth > 0 && adContentHeight > 0) {
            Context context = frameLayout.getContext();
            // applyDimension scales dp by the display density, and roundToInt rounds to the
            // nearest pixel. For example, at density 2.75, 320 dp gives 880 px and 50 dp gives
            // 137.5, which rounds to 138.
            int widthPx = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    adContentWidth, context.getResources().getDisplayMetrics()));
            int heightPx = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    adContentHeight, context.getResources().getDisplayMetrics()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
            params.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(params);
            // The minimum sizes match the new layout size, so the container is not measured
            // smaller than the ad content.
            frameLayout.setMinimumWidth(widthPx);
            frameLayout.setMinimumHeight(heightPx);
            // A relayout and redraw are requested so the new size applies before the container is
            // given to the Yandex listener.
            frameLayout.requestLayout();
            frameLayout.invalidate();
        }
        ((BannerListenerWrapper) bannerLoadCallback).adListener.onAdLoaded(frameLayout);
    }

    @Override
    public void onInneractiveFailedAdRequest(
        @NonNull InneractiveAdSpot inneractiveAdSpot,
        @Nullable InneractiveErrorCode inneractiveErrorCode) {
        // A null error code becomes the reason "Unknown". Otherwise the enum constant's name is
        // used as the message.
        String reason = inneractiveErrorCode != null ? inneractiveErrorCode.name() : "Unknown";
        BannerListenerWrapper wrapper = (BannerListenerWrapper) bannerLoadCallback;
        // Failure is reported with code 1 through the wrapper's factory, whereas the one-argument
        // static createError would use code 2.
        wrapper.adListener.onAdFailedToLoad(wrapper.errorFactory.createError(1, reason));
    }
}
