/*
 * Loads an Ad Manager banner into a freshly created AdManagerAdView and exposes that view through
 * getView. load builds the request from the BannerRequest's content URL, context tags and consent,
 * and applies the age restriction flag. It then wires a BannerAdListener that forwards load, click
 * and impression events to the given BannerAdContext. destroy destroys the current view and clears
 * the reference, so getView returns null until the next load.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class AdManagerBannerLoader implements GoogleBannerAdView {

    public final Context context;

    public final AdSize adSize;

    public final AdRequestBuilder requestBuilder;

    public final BannerAdSettings requestParametersProvider;

    public final AdUnitFlags adUnitFlags;

    /**
     * Holds only the view made by the latest load; it is null before the first load and after
     * destroy.
     */
    public AdManagerAdView adView;

    public AdManagerBannerLoader(Context context,
                                 AdSize adSize,
                                 AdRequestBuilder requestBuilder,
                                 BannerAdSettings requestParametersProvider,
                                 AdUnitFlags adUnitFlags) {
        this.context = context;
        this.adSize = adSize;
        this.requestBuilder = requestBuilder;
        this.requestParametersProvider = requestParametersProvider;
        this.adUnitFlags = adUnitFlags;
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void load(BannerRequest request,
                     BannerAdContext listener) {
        final DefaultRequestParams params = new DefaultRequestParams(request.contentUrl, request.contextTags, request.userConsent);

        final AdManagerAdRequest adRequest = (AdManagerAdRequest) AdRequestBuilder.build(params);

        AdUnitFlags.apply(request.ageRestricted);

        final AdManagerAdView adView = new AdManagerAdView(context);

        this.adView = adView;

        final BannerAdListener adListener = new BannerAdListener(listener, adView);

        // Size, unit ID and listener are all set before loadAd, so the first load already reports
        // through the listener for this view.
        adView.setAdSize(adSize);

        adView.setAdUnitId(request.adUnitId);

        adView.setAdListener(adListener);

        adView.loadAd(adRequest);
    }

    @Override
    public void destroy() {
        final AdManagerAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }

        this.adView = null;
    }
}
