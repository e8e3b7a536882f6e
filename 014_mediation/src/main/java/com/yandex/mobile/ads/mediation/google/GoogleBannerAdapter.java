/*
 * Loads Google Mobile Ads banners for the mediation framework through a GoogleBannerAdView that
 * bannerFactory creates. loadBanner resolves an AdSize from the extras and needs both that size
 * and a non-empty ad unit id. It then initializes the SDK with the mute setting, creates the view,
 * and hands it a BannerRequest plus a BannerAdContext wrapping the listener. bannerView and
 * adUnitId are the shared state: getAdObject reads them after a load, and onInvalidate destroys
 * and drops the view.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base mediation adapter for Google banner ads.
 * You can create your own adapter by extending this one
 */
public abstract class GoogleBannerAdapter extends MediatedBannerAdapter {
    public final AdapterInfoProvider config;
    public final AdSizeResolver sizeFactory;
    public final GoogleAdapterHelper requestFactory;
    public final GooglePrivacyController privacyController;
    public final GoogleErrorMapper errorMapper;
    public final BannerAdapterFactory bannerFactory;
    public final GoogleBannerAdFactory eventTracker;
    /**
     * Replaced by each accepted loadBanner call; null before any load and after onInvalidate.
     */
    public GoogleBannerAdView bannerView;
    /**
     * Kept from the last accepted load and reported by getAdObject; onInvalidate does not reset
     * it.
     */
    public String adUnitId;

    public GoogleBannerAdapter(AdapterInfoProvider config, AdSizeResolver sizeFactory,
            GoogleAdapterHelper requestFactory, GooglePrivacyController privacyController,
            GoogleErrorMapper errorMapper, BannerAdapterFactory bannerFactory,
            GoogleBannerAdFactory eventTracker) {
        this.config = config;
        this.sizeFactory = sizeFactory;
        this.requestFactory = requestFactory;
        this.privacyController = privacyController;
        this.errorMapper = errorMapper;
        this.bannerFactory = bannerFactory;
        this.eventTracker = eventTracker;
    }

    /**
     * Returns google mediation network that is being used for current adapter.
     * Can be overridden in order to set different targets within single adapter
     *
     * @see GoogleMediationNetwork
     */
    public abstract GoogleMediationNetwork getGoogleMediationNetwork();

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return config.createAdapterInfo(getGoogleMediationNetwork());
    }

    public boolean getShouldTrackImpressionAutomatically() {
        return false;
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        // Returns null until a view exists and its getView gives a non-null view, so no ad object
        // is reported before then.
        GoogleBannerAdView view = this.bannerView;
        View trackingView = view != null ? view.getView() : null;

        if (trackingView != null) {
            MediatedAdObjectInfo objectInfo = new MediatedAdObjectInfo.Builder()
                    .setAdUnitId(adUnitId)
                    .build();
            return new MediatedAdObject(trackingView, objectInfo);
        } else {
            return null;
        }
    }

    public void loadBanner(@NotNull Context context,
            @NotNull MediatedBannerAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            String adUnitId = serverExtras.get("ad_unit_id");
            // resolveSize may return null, and the check below then turns that into an
            // invalid-parameters failure.
            AdSize adSize = sizeFactory.resolveSize(extras);

            if (adSize != null && adUnitId != null && adUnitId.length() != 0) {
                // Only a value of "true", in any case, leaves sound on; a missing ad_sound_enabled
                // mutes the app.
                boolean isMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));
                MobileAds.initialize(context);
                MobileAds.setAppMuted(isMuted);

                this.adUnitId = adUnitId;
                // Stored before load starts so that onInvalidate can destroy the view even while
                // the request is still pending.
                GoogleBannerAdView view = bannerView = bannerFactory.createBannerAdapter(context, adSize);

                BannerRequest request = new BannerRequest(
                        adUnitId,
                        extras.getContentUrl(),
                        extras.getContextTags(),
                        extras.getUserConsent(),
                        extras.isAgeRestricted()
                );
                // The result comes back asynchronously through the BannerAdContext, which carries
                // errorMapper and the listener.
                view.load(request, new BannerAdContext(errorMapper, listener));
                return;
            }
            // Reached when no size could be resolved or the ad unit id is missing or empty; this
            // is reported as code 1.
            listener.onAdFailedToLoad(GoogleErrorMapper.createError("Invalid ad request parameters"));
        } catch (Throwable throwable) {
            // Any exception, including one from SDK initialization, becomes code 1; a null message
            // turns into "Unknown reason".
            listener.onAdFailedToLoad(GoogleErrorMapper.createError(throwable.getMessage()));
        }
    }

    /**
     * Does nothing if called before a load or a second time, because bannerView is null then.
     */
    public void onInvalidate() {
        GoogleBannerAdView view = this.bannerView;
        if (view != null) {
            view.destroy();
        }
        this.bannerView = null;
    }
}
