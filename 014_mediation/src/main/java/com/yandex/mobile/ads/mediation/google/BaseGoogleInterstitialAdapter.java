/*
 * Adapts a Google interstitial ad to the mediation host's interstitial adapter contract.
 * loadInterstitial reads the ad unit ID and sound flag from eventParams, initializes MobileAds,
 * asks the injected factory for an InterstitialAdContract, stores it and starts a load. The load's
 * outcome goes to the host listener through a GoogleInterstitialListenerHolder. isLoaded,
 * getAdObject, showInterstitial and onInvalidate all work on that stored contract, so they only
 * act after loadInterstitial has created it and before invalidation. Subclasses supply just the
 * mediation network used for adapter info.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseGoogleInterstitialAdapter extends MediatedInterstitialAdapter {

    @NotNull
    public final AdapterInfoProvider infoProvider;

    @NotNull
    public final GoogleAdapterHelper requestTracker;

    @NotNull
    public final GooglePrivacyController sdkInitializer;

    @NotNull
    public final GoogleErrorMapper errorFactory;

    @NotNull
    public final InterstitialAdapterFactory interstitialAdFactory;

    /**
     * Null until loadInterstitial passes validation and creates it, and null again after
     * onInvalidate; every method that uses it checks for null first.
     */
    @Nullable
    public InterstitialAdContract interstitialAd;

    /**
     * Ad unit ID used during the ad load.
     */
    @Nullable
    public String adUnitId;

    public BaseGoogleInterstitialAdapter(@NotNull AdapterInfoProvider infoProvider,
                                         @NotNull GoogleAdapterHelper requestTracker,
                                         @NotNull GooglePrivacyController sdkInitializer,
                                         @NotNull GoogleErrorMapper errorFactory,
                                         @NotNull InterstitialAdapterFactory interstitialAdFactory) {
        this.infoProvider = infoProvider;
        this.requestTracker = requestTracker;
        this.sdkInitializer = sdkInitializer;
        this.errorFactory = errorFactory;
        this.interstitialAdFactory = interstitialAdFactory;
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        // Adapter info depends only on the network the subclass reports.
        return infoProvider.createAdapterInfo(getGoogleMediationNetwork());
    }

    @Override
    public boolean getShouldTrackImpressionAutomatically() {
        // Returns false, so the host is told not to track impressions automatically for this
        // adapter.
        return false;
    }

    @Override
    public boolean isLoaded() {
        // Copied to a local so the null check and the call see the same reference.
        InterstitialAdContract interstitialAd = this.interstitialAd;
        // False when no ad has been created yet or after invalidation.
        return interstitialAd != null ? interstitialAd.isLoaded() : false;
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        InterstitialAdContract interstitialAd = this.interstitialAd;
        Object ad = interstitialAd != null ? interstitialAd.getAd() : null;
        // Null until the contract exposes an ad; otherwise the ad is wrapped with the ad unit ID
        // from the most recent loadInterstitial call.
        return ad != null
                ? (new MediatedAdObject(
                        ad,
                        (new MediatedAdObjectInfo.Builder())
                                .setAdUnitId(adUnitId)
                                .build())) : null;
    }

    @Override
    public void loadInterstitial(@NotNull Context context,
                                 @NotNull MediatedInterstitialAdapterListener listener,
                                 @NotNull Map<String, ? extends Object> params,
                                 @NotNull Map<String, String> eventParams) {
        try {
            // getClass() here only throws NullPointerException if the field is null, and the catch
            // below reports that as a load failure.
            requestTracker.getClass();
            AdExtras adExtras = new AdExtras(params, eventParams);
            // Stored before validation, so the field reflects this request even when it is
            // rejected below.
            adUnitId = eventParams.get("ad_unit_id");

            // A null or empty ad unit ID fails the request before MobileAds is touched.
            if (adUnitId != null && adUnitId.length() != 0) {
                // parseBoolean is true only for "true" in any case, so anything else mutes: an
                // absent key gives isMuted true, while "True" gives false.
                final boolean isMuted = !Boolean.parseBoolean(eventParams.get("ad_sound_enabled"));
                sdkInitializer.getClass();
                // Initialization and the app-wide mute setting are applied before the ad object is
                // created, so the load runs under the requested sound state.
                MobileAds.initialize(context);
                MobileAds.setAppMuted(isMuted);
                InterstitialAdContract interstitialAdapter =
                        interstitialAdFactory.createInterstitialAdapter(context);
                // Stored before load starts so the other methods can reach it while loading is in
                // progress.
                this.interstitialAd = interstitialAdapter;
                // The holder carries both the error mapper and the host listener, so the contract
                // reports results without a reference to this adapter.
                interstitialAdapter.load(
                        new InterstitialLoadParams(
                                adUnitId,
                                adExtras.getContentUrl(),
                                adExtras.getContextTags(),
                                adExtras.getUserConsent(),
                                adExtras.isAgeRestricted()
                        ),
                        new GoogleInterstitialListenerHolder(
                                errorFactory,
                                listener
                        )
                );
            } else {
                // createError is static; the instance call only guards against a null field.
                errorFactory.getClass();
                listener.onInterstitialFailedToLoad(GoogleErrorMapper.createError("Invalid ad request parameters"));
            }
        } catch (Throwable e) {
            // Any Throwable from validation, setup or load becomes a load failure with code 2 and
            // the exception message, or "Unknown reason" when the message is null.
            String errorDescription;
            errorFactory.getClass();
            if (e.getMessage() != null) {
                errorDescription = e.getMessage();
            } else {
                errorDescription = "Unknown reason";
            }
            listener.onInterstitialFailedToLoad(
                    new MediatedAdRequestError(2, errorDescription));
        }
    }

    @Override
    public void showInterstitial(@NotNull Activity activity) {
        InterstitialAdContract interstitialAd = this.interstitialAd;
        // Without a created ad this is a silent no-op, and the listener hears nothing.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onInvalidate() {
        InterstitialAdContract interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Clearing the field after destroy makes isLoaded false, getAdObject null and show a
        // no-op; a repeated call finds null and does nothing.
        this.interstitialAd = null;
    }

    /**
     * Each subclass names its network; getAdapterInfo is the only reader in this class.
     */
    @NotNull
    public abstract GoogleMediationNetwork getGoogleMediationNetwork();
}
