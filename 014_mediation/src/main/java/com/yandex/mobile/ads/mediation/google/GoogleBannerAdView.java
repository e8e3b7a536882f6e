package com.yandex.mobile.ads.mediation.google;

import android.view.View;

/**
 * Default interface for creating new banner ads.
 */
public interface GoogleBannerAdView {

    /**
     * Returns Ad View which we are trying to retrieve from loaded Ad Object.
     *
     * @return View for tracking
     */
    View getView();

    /**
     * Loads banner Ad with provided request and callbacks
     *
     * @param request Ad request params we want to use to load Ad
     * @param callback Callback bundle that should be notified upon receiving events in AdMob SDK.
     */
    void load(BannerRequest request, BannerAdContext callback);

    /**
     * Clears all preserved references. Should be used when current view is no longer used.
     */
    void destroy();
}
