package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads a standalone AdMob banner for the requested ad unit and size.
 *
 * @param context application or activity context used for the ad view.
 * @param adSize requested banner size.
 * @param adViewFactory factory that creates native AdMob banner views.
 * @param requestFactory factory that builds AdMob requests.
 * @param consentHelper consent helper for age restrictions.
 */
public final class BannerAdapter implements GoogleBannerAdView {

    /** Application or activity context used for the ad view. */
    @NotNull
    public final Context context;
    /** Requested banner size. */
    @NotNull
    public final AdSize adSize;
    /** Factory that creates native AdMob banner views. */
    public final AdMobBannerViewFactory adViewFactory;
    /** Factory that builds AdMob requests. */
    public final AdRequestBuilder requestFactory;
    /** Consent helper for age restrictions. */
    public final AdUnitFlags consentHelper;
    /** Current AdMob banner view. */
    @Nullable
    public AdView adView;

    public BannerAdapter(@NotNull Context context, @NotNull AdSize adSize,
                  @NotNull AdMobBannerViewFactory adViewFactory,
                  @NotNull AdRequestBuilder requestFactory, @NotNull AdUnitFlags consentHelper) {
        this.context = context;
        this.adSize = adSize;
        this.adViewFactory = adViewFactory;
        this.requestFactory = requestFactory;
        this.consentHelper = consentHelper;
    }

    @Override // com.yandex.mobile.ads.mediation.google.GoogleBannerAdView
    @Nullable
    public final View getView() {
        return this.adView;
    }

    /**
     * Each call builds a new request and a new AdView, and overwrites the stored view, so getView
     * and destroy act on the latest one only.
     */
    @Override // com.yandex.mobile.ads.mediation.google.GoogleBannerAdView
    public final void load(@NotNull BannerRequest request, @NotNull BannerAdContext bannerAdContext) {
        RequestParamsWithExtras requestParams =
                new RequestParamsWithExtras(request.contentUrl,
                        request.contextTags,
                        request.userConsent);
        // getClass() only forces a null check on the factory, since build is static.
        this.requestFactory.getClass();
        AdRequest adRequest = AdRequestBuilder.build(requestParams);
        this.consentHelper.getClass();
        // Runs before loadAd below; a null flag is passed through unchanged.
        AdUnitFlags.apply(request.ageRestricted);

        this.adViewFactory.getClass();
        AdView adView = new AdView(context);
        // Stored before loading starts, so getView returns the view even while the load is still
        // pending.
        this.adView = adView;
        AdMobBannerAdListener listener = new AdMobBannerAdListener(bannerAdContext, adView);
        adView.setAdSize(this.adSize);
        adView.setAdUnitId(request.adUnitId);
        // The listener is attached before loadAd, so no load callback can fire without it.
        adView.setAdListener(listener);
        adView.loadAd(adRequest);
    }

    /**
     * Can be called before load or more than once: a null view is skipped and the field is always
     * cleared afterwards.
     */
    @Override // com.yandex.mobile.ads.mediation.google.GoogleBannerAdView
    public final void destroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        this.adView = null;
    }
}
