/*
 * Loads and shows an Ad Manager interstitial. load builds the request and applies the age flag. It
 * then creates a load callback and a full-screen callback that share one
 * InterstitialCallbackHolder, so load results and later show events reach the same listener.
 * isLoaded, getAd and show read the public ad field, which this class only clears in destroy. show
 * does nothing while that field is null.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public final class AdManagerInterstitialLoader implements InterstitialAdContract {

    public final Context context;

    public final AdRequestBuilder requestBuilder;

    public final AdUnitFlags adUnitFlags;

    public AdManagerInterstitialAd ad;

    public AdManagerInterstitialLoader(Context context,
                                       AdRequestBuilder requestBuilder,
                                       AdUnitFlags adUnitFlags) {
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.adUnitFlags = adUnitFlags;
    }

    @Override
    public Object getAd() {
        return ad;
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public void load(InterstitialLoadParams loadParams,
                     GoogleInterstitialListenerHolder callback) {
        final DefaultRequestParams params = new DefaultRequestParams(loadParams.contentUrl, loadParams.contextTags, loadParams.userConsent);

        final AdManagerAdRequest adRequest = (AdManagerAdRequest) AdRequestBuilder
                .build(params);

        AdUnitFlags.apply(loadParams.ageRestricted);

        final InterstitialLoadCallback adManagerCallback = new InterstitialLoadCallback();
        final InterstitialContentCallback adManagerFullScreenCallback = new InterstitialContentCallback();

        // The loaded handler receives the full-screen callback and this loader; the load callback
        // invokes it with the loaded ad before notifying the listener.
        final InterstitialCallbackHolder callbackHolder = new InterstitialCallbackHolder(callback, new InterstitialLoadedHandler(adManagerFullScreenCallback, this));

        // Both callbacks need the holder before the SDK load starts, because a callback whose
        // holder is still null drops its event.
        adManagerCallback.callbackHolder = callbackHolder;
        adManagerFullScreenCallback.callbackHolder = callbackHolder;

        AdManagerInterstitialAd.load(context, loadParams.adUnitId, adRequest, adManagerCallback);
    }

    @Override
    public void show(Activity activity) {
        final AdManagerInterstitialAd ad = this.ad;
        if (ad == null) {
            return;
        }

        ad.show(activity);
    }

    @Override
    public void destroy() {
        this.ad = null;
    }
}
