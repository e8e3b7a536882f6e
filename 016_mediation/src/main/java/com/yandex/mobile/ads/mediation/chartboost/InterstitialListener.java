/*
 * Forwards Chartboost interstitial callbacks to an InterstitialListenerWrapper. A successful click
 * reports a click and then leaving the application. A load result reports either loaded or a
 * failure with the SDK error code and exception message, and a successful show reports shown.
 * Dismissals and impressions go directly to the wrapper's inner listener, and errors on click and
 * show are not passed on.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public final class InterstitialListener implements InterstitialCallback {
    
    /**
     * InterstitialLoader gives this same wrapper to its InterstitialLoadedRef, so one wrapper
     * serves both the immediate cached path and this callback.
     */
    public final InterstitialListenerWrapper adapterListener;
    
    @Override
    public final void onAdClicked(ClickEvent clickEvent, ClickError error) {
        String location = clickEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Interstitial ad failed \"" + location + "\" to click with error: " + error.getException();
        }
        else {
            adapterListener.notifyClicked();
            adapterListener.notifyLeftApplication();
        }
    }
    
    @Override
    public final void onAdDismiss(DismissEvent dismissEvent) {
        // Skips the wrapper's notify methods and calls onInterstitialDismissed on the inner
        // listener directly.
        adapterListener.listener.onInterstitialDismissed();
    }
    
    @Override
    public final void onAdLoaded(CacheEvent cacheEvent, CacheError error) {
        String location = cacheEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Interstitial ad failed \"" + location + "\" to load with error: " + error.getException();
            
            int errorCode = error.getCode().getErrorCode();
            Throwable exception = error.getException();
            // A CacheError with no exception yields a null message, so only the error code is
            // certain to be set.
            adapterListener.notifyFailed(
                    errorCode,
                    exception != null ? exception.getMessage() : null
            );
        }
        else {
            String err = "Interstitial ad loaded: " + location;

            adapterListener.notifyLoaded();
        }
    }
    
    @Override
    public final void onAdRequestedToShow(ShowEvent showEvent) {
        String err = "Interstitial ad requested to shown " + showEvent;
    }
    
    @Override
    public final void onAdShown(ShowEvent showEvent, ShowError error) {
        String location = showEvent.getAd().getLocation();
        
        if (error != null) {
            String err = "Interstitial ad failed \"" + location + "\" to show with error: " + error.getException();
        }
        else {
            // Only an error-free show reaches the wrapper, and a failed show stops here.
            adapterListener.notifyShown();
        }
    }
    
    @Override
    public final void onImpressionRecorded(ImpressionEvent impressionEvent) {
        adapterListener.listener.onAdImpression();
    }

    public InterstitialListener(InterstitialListenerWrapper adapterListener) {
        this.adapterListener = adapterListener;
    }
}
