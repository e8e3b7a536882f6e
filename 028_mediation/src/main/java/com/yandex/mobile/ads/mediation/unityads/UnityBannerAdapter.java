/*
 * Loads Unity Ads banners for the mediation framework. loadBanner reads the game id, placement id,
 * size and test flag from the request maps, checks them, applies the consent flags, and then hands
 * the rest to the initializer with a BannerInitCallback that carries on the load later. Within
 * loadBanner every failure, thrown or detected, goes to the listener as error code 2 instead of
 * being thrown. The fields adUnitId and currentAd are the shared state: getAdObject reads both,
 * and onInvalidate tears down the banner in currentAd and clears it.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UnityBannerAdapter extends MediatedBannerAdapter {
    @NotNull
    public final UnityAdsErrors errorMessages = new UnityAdsErrors();
    @NotNull
    public final AdapterInfoProvider adapterInfoProvider = new AdapterInfoProvider();
    @NotNull
    public final BannerSizeResolver bannerSizeResolver = new BannerSizeResolver();
    /**
     * Obtained from AdDependencies when the adapter is constructed, unlike the three helpers
     * above, which are created directly.
     */
    @NotNull
    public final ConsentManager consentManager = AdDependencies.consentManager();
    @NotNull
    public final UnityAdsInitializer initializer = AdDependencies.initializer();
    @NotNull
    public final ViewFactory viewFactory = AdDependencies.fallbackFactory();

    /**
     * Overwritten by each loadBanner call that gets past parsing, and may be null.
     */
    @Nullable
    public String adUnitId;
    /**
     * When non-null it must be a BannerHolder, since both getAdObject and onInvalidate cast it
     * without checking.
     */
    @Nullable
    public BannerMarker currentAd;

    /**
     * Static accessor that returns the given adapter's viewFactory field.
     */
    public static final ViewFactory access$getViewFactory$p(UnityBannerAdapter adapter) {
        return adapter.viewFactory;
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    public boolean getShouldTrackImpressionAutomatically() {
        return false;
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // Null until a holder with a banner view is set. The field adUnitId, which holds the
        // placement id, is reported as the ad unit id.
        BannerMarker ad = currentAd;
        BannerView bannerView = ad != null ? ((BannerHolder) ad).banner : null;
        if (bannerView != null) {
            return new MediatedAdObject(bannerView, new MediatedAdObjectInfo.Builder().setAdUnitId(adUnitId).build());
        }
        return null;
    }

    @Override
    public void loadBanner(@NotNull Context context,
                           @NotNull MediatedBannerAdapterListener listener,
                           @NotNull Map<String, ? extends Object> mediationData,
                           @NotNull Map<String, String> parameters) {
        // Parsing, size resolution and the initializer call all run inside this catch-all, so any
        // exception becomes a load failure instead of propagating.
        try {
            PlacementIdParser parser = new PlacementIdParser(mediationData, parameters);
            AdParams adParams = parser.parsePlacement();
            // The placement id is stored in the field adUnitId before validation,
            // so it stays set even when this request fails.
            String gameId = adParams.gameId;
            String placementId = this.adUnitId = adParams.placementId;
            // A missing key gives false, and parseBoolean ignores case, so "TRUE" also turns test
            // mode on.
            boolean testMode = Boolean.parseBoolean(parameters.get("test_mode"));

            // A null size is caught by the parameter check below.
            UnityBannerSize bannerSize = bannerSizeResolver.resolveSize(parser);

            // This check runs before parameter validation, so a non-Activity context reports this
            // error even when the ids are also missing.
            if (!(context instanceof Activity)) {
                listener.onAdFailedToLoad(new MediatedAdRequestError(2,
                        "UnityAds SDK requires an Activity context to initialize"));
                return;
            }

            // Blank includes whitespace-only values, so a placement id of "   " fails here just
            // like null.
            if (placementId == null || StringsKt.isBlank(placementId)
                    || gameId == null || StringsKt.isBlank(gameId)
                    || bannerSize == null) {

                listener.onAdFailedToLoad(new MediatedAdRequestError(2,
                        "Invalid ad request parameters"));
                return;
            }

            // Only a real Boolean counts: a missing key or a string such as "true" becomes null
            // and is passed on as unset.
            Object ageRestrictedOptions = mediationData.get("age_restricted_user");
            Boolean ageRestrictedEnabled = ageRestrictedOptions instanceof Boolean ?
                    (Boolean) ageRestrictedOptions : null;

            Object userConsentOptions = mediationData.get("user_consent");
            Boolean userConsentEnabled = userConsentOptions instanceof Boolean ?
                    (Boolean) userConsentOptions : null;
            // Consent is applied before the initializer is called, so the flags are already set
            // when initialization begins.
            ConsentManager.applyConsent(context, userConsentEnabled, ageRestrictedEnabled);

            // The result arrives through BannerInitCallback, so this method returns before any ad
            // is loaded.
            initializer.initialize(
                    context,
                    gameId,
                    testMode,
                    new BannerInitCallback(this, context, bannerSize, placementId, listener)
            );
        } catch (Throwable error) {
            // A throwable whose message is null is reported as "Unknown reason".
            String message = error.getMessage();
            listener.onAdFailedToLoad(new MediatedAdRequestError(2,
                    message != null ? message : "Unknown reason"));
        }
    }

    @Override
    public void onInvalidate() {
        // Calling this again after a teardown finds currentAd null and only reassigns null.
        BannerMarker ad = currentAd;
        if (ad != null) {
            BannerHolder holder = (BannerHolder) ad;
            BannerView bannerView = holder.banner;
            if (bannerView != null) {
                bannerView.setListener(null);
            }
            BannerView viewToDestroy = holder.banner;
            if (viewToDestroy != null) {
                viewToDestroy.destroy();
            }
            // Dropping the view from the holder means anything still keeping this holder no longer
            // reaches the destroyed view.
            holder.banner = null;
        }
        currentAd = null;
    }
}
