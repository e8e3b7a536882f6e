/*
 * Receives InMobi banner callbacks and passes them on to the mediation listener held inside a
 * BannerListenerAdapter, always after the superclass handler runs. A successful load wraps the
 * banner view in a new FrameLayout before handing it on. A failed load passes the status code's
 * enum ordinal and message to the adapter, which turns them into a mediation error through
 * ErrorMapper. A click is reported both as a click and as leaving the application.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class BannerEventListener extends BannerAdEventListener {

    @NotNull public final BannerListenerAdapter listener;

    public BannerEventListener(@NotNull final BannerListenerAdapter adapterListener) {
        this.listener = adapterListener;
    }

    @Override
    public void onAdImpression(InMobiBanner banner) {
        super.onAdImpression(banner);
        listener.listener.onAdImpression();
    }

    @Override
    public void onAdClicked(InMobiBanner banner, Map<Object, Object> map) {
        super.onAdClicked(banner, map);
        listener.listener.onAdClicked();
        listener.listener.onAdLeftApplication();
    }

    @Override
    public void onAdLoadFailed(
            final InMobiBanner banner,
            final InMobiAdRequestStatus requestStatus
    ) {
        super.onAdLoadFailed(banner, requestStatus);
        final String log = "onAdLoadFailed: "
                + requestStatus.getMessage()
                + ", "
                + requestStatus.getStatusCode();

        // The ordinal is an index into InMobi's StatusCode enum, which is exactly what
        // ErrorMapper.mapError(int, String) compares against.
        listener.reportFailure(requestStatus.getStatusCode().ordinal(), requestStatus.getMessage());
    }

    @Override
    public void onAdLoadSucceeded(
            final InMobiBanner banner,
            final AdMetaInfo adMetaInfo
    ) {
        super.onAdLoadSucceeded(banner, adMetaInfo);
        final ViewGroup wrapper = new FrameLayout(banner.getContext());
        wrapper.addView(banner);
        listener.listener.onAdLoaded(wrapper);
    }
}
