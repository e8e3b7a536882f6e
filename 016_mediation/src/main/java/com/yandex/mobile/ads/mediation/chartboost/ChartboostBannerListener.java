/*
 * Translates Chartboost banner callbacks into calls on a BannerListenerWrapper. A successful click
 * reports a click and then leaving the application. A load result reports either the banner view
 * as loaded or a failure carrying the SDK error code and the exception message, if any.
 * Impressions go straight to the wrapper's inner listener, while click, show and show-request
 * errors are not forwarded and a successful show reaches no listener.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public final class ChartboostBannerListener implements BannerCallback {
    
    /**
     * Holds the Banner passed to the constructor, kept as a View so it can be handed to
     * notifyLoaded when caching succeeds.
     */
    public final View bannerView;
    public final BannerListenerWrapper listener;

    public ChartboostBannerListener(BannerListenerWrapper listener, Banner ad) {
        this.listener = listener;
        this.bannerView = ad;
    }
    
    @Override
    public final void onAdClicked(ClickEvent clickEvent, ClickError error) {
        String location = clickEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Banner ad failed \"" + location + "\" to click with error: " + error;
        }
        else {
            listener.notifyClicked();
            // Every successful click is followed by a leave-application report, in that order.
            listener.notifyLeftApplication();
        }
    }
    
    @Override
    public final void onAdLoaded(CacheEvent cacheEvent, CacheError error) {
        String location = cacheEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Banner ad failed \"" + location + "\" to load with error: " + error;
            
            int errorCode = error.getCode().getErrorCode();
            Throwable exception = error.getException();
            // The message is null when the CacheError carries no exception, so the wrapper must
            // accept a null message alongside the code.
            listener.notifyFailed(
                    errorCode,
                    exception != null ? exception.getMessage() : null
            );
        }
        else {
            String err = "Banner ad loaded: " + location;

            listener.notifyLoaded(bannerView);
        }
    }
    
    @Override
    public final void onAdRequestedToShow(ShowEvent showEvent) {
        String err = "Banner ad requested to shown " + showEvent;
    }
    
    @Override
    public final void onAdShown(ShowEvent showEvent, ShowError error) {
        String location = showEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Banner ad failed \"" + location + "\" to show with error: " + error;
        }
        else {
            String err = "Banner  ad shown, location: \"" + location + '"';
        }
    }
    
    @Override
    public final void onImpressionRecorded(ImpressionEvent impressionEvent) {
        // Skips the wrapper's notify methods and calls onAdImpression on its inner listener
        // directly.
        listener.listener.onAdImpression();
    }
}
