/*
 * Adapts a Google rewarded ad to the mediation host's rewarded adapter contract. loadRewardedAd
 * accepts only a non-empty ad unit ID together with an Activity context. It then initializes
 * MobileAds, sets the app mute flag, gets a GoogleRewardedAd from the injected factory and loads
 * it, routing results through a GoogleRewardedListenerHolder around the host listener. isLoaded,
 * getAdObject, showRewardedAd and onInvalidate all work on the stored ad. Until a valid load
 * creates it, and after invalidation, they do nothing or return false or null. Subclasses only
 * name the mediation network.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseGoogleRewardedAdapter extends MediatedRewardedAdapter {

    @NotNull
    public final AdapterInfoProvider infoProvider;

    @NotNull
    public final GoogleAdapterHelper requestTracker;

    @NotNull
    public final GoogleErrorMapper errorFactory;

    @NotNull
    public final GooglePrivacyController sdkInitializer;

    @NotNull
    public final RewardedAdapterFactory rewardedAdFactory;

    /**
     * Set only by a load that passes validation, and cleared by onInvalidate.
     */
    @Nullable
    public GoogleRewardedAd rewardedAd;

    /*
     * Ad unit ID used during the ad load.
     */
    @Nullable
    public String adUnitId;

    public BaseGoogleRewardedAdapter(@NotNull AdapterInfoProvider infoProvider,
                                     @NotNull GoogleAdapterHelper requestTracker,
                                     @NotNull GoogleErrorMapper errorFactory,
                                     @NotNull GooglePrivacyController sdkInitializer,
                                     @NotNull RewardedAdapterFactory rewardedAdFactory) {
        this.infoProvider = infoProvider;
        this.requestTracker = requestTracker;
        this.errorFactory = errorFactory;
        this.sdkInitializer = sdkInitializer;
        this.rewardedAdFactory = rewardedAdFactory;
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        // Adapter info is derived from the network the subclass reports.
        return infoProvider.createAdapterInfo(getGoogleMediationNetwork());
    }

    @Override
    public boolean getShouldTrackImpressionAutomatically() {
        // Returns false, so the host is told not to track impressions automatically here.
        return false;
    }

    @Override
    public boolean isLoaded() {
        GoogleRewardedAd ad = this.rewardedAd;
        // Readiness comes from the wrapper's isReady; there is no ad to ask before a valid load.
        return ad != null ? ad.isReady() : false;
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        GoogleRewardedAd ad = rewardedAd;
        // The local shadows the field name and holds the Google RewardedAd taken from the wrapper,
        // which may itself be null.
        RewardedAd rewardedAd = ad != null ? ad.getRewardedAd() : null;
        return rewardedAd != null
                ? (new MediatedAdObject(
                        rewardedAd,
                        (new MediatedAdObjectInfo.Builder())
                                .setAdUnitId(adUnitId)
                                .build())) : null;
    }

    @Override
    public void loadRewardedAd(@NotNull final android.content.Context context,
                               @NotNull final MediatedRewardedAdapterListener listener,
                               @NotNull Map<String, ? extends Object> params,
                               @NotNull Map<String, String> eventParams) {
        try {
            // getClass() only throws NullPointerException on a null field, which the catch turns
            // into a load failure.
            requestTracker.getClass();
            AdExtras adExtras = new AdExtras(params, eventParams);
            // The local shadows the field, and the field is written only after validation
            // succeeds.
            String adUnitId = eventParams.get("ad_unit_id");
            // A non-Activity context, such as an application context, is rejected with the same
            // invalid-parameters error as a missing or empty ID.
            if (adUnitId != null
                    && adUnitId.length() != 0
                    && context instanceof Activity) {
                // Only "true" in any case enables sound; a missing key yields isMuted true.
                final boolean isMuted = !Boolean.parseBoolean(eventParams.get("ad_sound_enabled"));
                this.sdkInitializer.getClass();
                // MobileAds is initialized and muted or unmuted app-wide before the rewarded ad
                // object is created.
                MobileAds.initialize(context);
                MobileAds.setAppMuted(isMuted);
                // Assigned only once validation passes, so a rejected request leaves the previous
                // ad unit ID in place.
                this.adUnitId = adUnitId;
                GoogleRewardedAd rewardedAdapter = this.rewardedAdFactory.createRewardedAdapter(context);
                // Stored before load begins so isLoaded and showRewardedAd can reach it during
                // loading.
                this.rewardedAd = rewardedAdapter;
                rewardedAdapter.load(
                        new GoogleRewardedRequest(
                                adUnitId,
                                adExtras.getContentUrl(),
                                adExtras.getContextTags(),
                                adExtras.getUserConsent(),
                                adExtras.isAgeRestricted()
                        ),
                        new GoogleRewardedListenerHolder(
                                errorFactory,
                                listener
                        )
                );
            } else {
                // createError is static; the instance call only guards against a null field.
                errorFactory.getClass();
                listener.onRewardedAdFailedToLoad(GoogleErrorMapper.createError("Invalid ad request parameters"));
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the factory or load, is reported with code 2 and
            // the exception message, or "Unknown reason" if that is null.
            String errorDescription;
            errorFactory.getClass();
            if (e.getMessage() != null) {
                errorDescription = e.getMessage();
            } else {
                errorDescription = "Unknown reason";
            }
            listener.onRewardedAdFailedToLoad(
                    new MediatedAdRequestError(2, errorDescription));
        }
    }

    @Override
    public void showRewardedAd(@NotNull android.app.Activity activity) {
        GoogleRewardedAd ad = this.rewardedAd;
        // Showing before a valid load does nothing and reports nothing.
        if (ad != null) {
            ad.show(activity);
        }
    }

    @Override
    public void onInvalidate() {
        GoogleRewardedAd ad = this.rewardedAd;
        if (ad != null) {
            ad.destroy();
        }
        // Nulling after destroy leaves isLoaded false and getAdObject null; a repeated call does
        // nothing.
        this.rewardedAd = null;
    }

    @NotNull
    public abstract GoogleMediationNetwork getGoogleMediationNetwork();
}
