/*
 * Stands in as the BannerCallback handed to a Chartboost Banner and forwards every event to a
 * delegate that is set afterwards. BannerLoader needs this because the real listener takes the
 * Banner, which cannot exist until a callback has been passed to its constructor. Events that
 * arrive while delegate is still null are dropped.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import org.jetbrains.annotations.Nullable;

public final class BannerCallbackProxy implements BannerCallback {

    @Nullable
    public BannerCallback delegate;

    @Override
    public void onAdClicked(ClickEvent event, ClickError error) {
        // The field is read once into a local, so a concurrent change to delegate between the null
        // check and the call cannot cause a NullPointerException. The other methods follow the
        // same pattern.
        BannerCallback delgate = this.delegate;
        if (delgate != null) {
            delgate.onAdClicked(event, error);
        }
    }

    @Override
    public void onAdLoaded(CacheEvent event, CacheError error) {
        BannerCallback delgate = this.delegate;
        if (delgate != null) {
            delgate.onAdLoaded(event, error);
        }
    }

    @Override
    public void onAdRequestedToShow(ShowEvent event) {
        BannerCallback delgate = this.delegate;
        if (delgate != null) {
            delgate.onAdRequestedToShow(event);
        }
    }

    @Override
    public void onAdShown(ShowEvent event, ShowError error) {
        BannerCallback delgate = this.delegate;
        if (delgate != null) {
            delgate.onAdShown(event, error);
        }
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent event) {
        BannerCallback delgate = this.delegate;
        if (delgate != null) {
            delgate.onImpressionRecorded(event);
        }
    }
}
