package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads a standalone AdMob interstitial and exposes it through {@link InterstitialAdContract}.
 *
 * @param context application context used to load the interstitial.
 * @param requestFactory factory that builds AdMob requests.
 * @param consentHelper consent helper for age restrictions.
 */
public final class InterstitialAdapter implements InterstitialAdContract {

    /** Application context used to load the interstitial. */
    @NotNull
    public final Context context;
    /** Factory that builds AdMob requests. */
    public final AdRequestBuilder requestFactory;
    /** Consent helper for age restrictions. */
    public final AdUnitFlags consentHelper;
    /** Current loaded AdMob interstitial. */
    @Nullable
    public InterstitialAd interstitialAd;

    public InterstitialAdapter(@NotNull Context context, @NotNull AdRequestBuilder requestFactory, @NotNull AdUnitFlags consentHelper) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.consentHelper = consentHelper;
    }

    @Override // com.yandex.mobile.ads.mediation.google.InterstitialAdContract
    public final boolean isLoaded() {
        return this.interstitialAd != null;
    }

    /**
     * Each load builds fresh callbacks sharing one InterstitialLoadRequest, so events from an
     * earlier load still go to that earlier listener.
     */
    @Override // com.yandex.mobile.ads.mediation.google.InterstitialAdContract
    public final void load(@NotNull InterstitialLoadParams request, @NotNull GoogleInterstitialListenerHolder listener) {
        RequestParamsWithExtras requestParams =
                new RequestParamsWithExtras(request.contentUrl,
                        request.contextTags,
                        request.userConsent);
        this.consentHelper.getClass();
        // A null flag is passed through unchanged.
        AdUnitFlags.apply(request.ageRestricted);
        this.requestFactory.getClass();
        AdRequest adRequest = AdRequestBuilder.build(requestParams);
        AdMobInterstitialLoadCallback loadCallback = new AdMobInterstitialLoadCallback();
        FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback();
        InterstitialLoadRequest pendingRequest = new InterstitialLoadRequest(listener, new FullScreenAdBinder(fullScreenCallback, this));
        // Both callbacks must be wired before InterstitialAd.load, because each one drops its
        // events while loadRequest is null.
        loadCallback.loadRequest = pendingRequest;
        fullScreenCallback.loadRequest = pendingRequest;
        // The result arrives through loadCallback. This method never sets interstitialAd itself,
        // so isLoaded keeps its earlier answer until then.
        InterstitialAd.load(this.context, request.adUnitId, adRequest, loadCallback);
    }

    /**
     * Does nothing when no ad is stored; the listener gets no event in that case.
     */
    @Override // com.yandex.mobile.ads.mediation.google.InterstitialAdContract
    public final void show(@NotNull Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override // com.yandex.mobile.ads.mediation.google.InterstitialAdContract
    public final Object getAd() {
        return this.interstitialAd;
    }

    /**
     * Only drops the reference, so isLoaded turns false; the AdMob ad object receives no call.
     */
    @Override // com.yandex.mobile.ads.mediation.google.InterstitialAdContract
    public final void destroy() {
        this.interstitialAd = null;
    }
}
