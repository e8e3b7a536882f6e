/*
 * Bridges the mediation framework's rewarded adapter contract to Chartboost. loadRewardedAd parses
 * the request maps into ChartboostParams, creates a RewardedLoader from the shared components and
 * starts a load with a listener wrapper. The loader it keeps is what isLoaded, getAdObject,
 * showRewardedAd and onInvalidate all read. Loading must come first: before it, and after
 * onInvalidate, the loader is null, so isLoaded returns false, getAdObject returns null and
 * showRewardedAd does nothing.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Rewarded;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChartboostRewardedAdapter extends MediatedRewardedAdapter {
    
    public final AdapterInfoProvider infoProvider;
    public final PlacementNameResolver requestParser;
    public final MediatedErrorMapper errorFactory;
    public final AdapterComponents loaderFactory;
    
    /**
     * Set by each loadRewardedAd call that finds identifiers, replacing any earlier loader, and
     * cleared by onInvalidate.
     */
    public RewardedLoader loader;

    public ChartboostRewardedAdapter() {
        this.errorFactory = new MediatedErrorMapper();
        this.infoProvider = new AdapterInfoProvider(new ChartboostSdkInfo());
        this.requestParser = new PlacementNameResolver();
        this.loaderFactory = Components.rewardedLoaderFactory();
    }
    
    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return this.infoProvider.buildAdapterInfo();
    }
    
    /**
     * True only when a loader exists, it holds a Rewarded object, and that object reports itself
     * cached.
     */
    public boolean isLoaded() {
        RewardedLoader loader = this.loader;
        if (loader != null) {
            Rewarded rewarded = loader.rewarded;
            return rewarded != null && rewarded.isCached();
        }
        else {
            return false;
        }
    }
    
    /**
     * Wraps the current Rewarded object, cached or not, with empty object info, and returns null
     * when no load has created one.
     */
    @Nullable
    public MediatedAdObject getAdObject() {
        RewardedLoader loader = this.loader;
        Rewarded loaded;
        if (loader != null) {
            loaded = loader.rewarded;
        }
        else {
            loaded = null;
        }

        MediatedAdObject mediatedAdObject;
        if (loaded != null) {
            mediatedAdObject = new MediatedAdObject(
                    loaded,
                    new MediatedAdObjectInfo.Builder().build()
            );
        }
        else {
            mediatedAdObject = null;
        }

        return mediatedAdObject;
    }
    
    public void loadRewardedAd(
            @NotNull Context context,
            @NotNull MediatedRewardedAdapterListener listener,
            @NotNull Map<String, ? extends Object> rawRequest,
            @NotNull Map<String, String> durationFetcher
    ) {
        ChartboostParams params = new ChartboostParams(rawRequest, durationFetcher);
        
        try {
            ChartboostIdentifiers identifiers = params.getIdentifiers();
            // A null result is reported to the listener as invalid request parameters with code 2,
            // and no loader is created or replaced.
            if (identifiers != null) {
                // Without a placement name the "Default" location is requested
                String placement = identifiers.location;
                if (placement == null) {
                    placement = "Default";
                }
                // The loader is stored before loadAd runs, so isLoaded and showRewardedAd can
                // reach it even if the load later fails.
                RewardedLoader loaded = loaderFactory.createAdapter(context);
                this.loader = loaded;
                
                RewardedListenerWrapper wrapper = new RewardedListenerWrapper(listener, errorFactory);
                loaded.loadAd(
                        identifiers.appId,
                        identifiers.appSignature,
                        placement,
                        params.getUserConsent(),
                        params.isAgeRestrictedUser(),
                        params.getSdkVersion(),
                        wrapper
                );
            }
            else {
                listener.onRewardedAdFailedToLoad(
                        new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
            }
        }
        catch (Throwable e) {
            // Any Throwable from reading the parameters, creating the loader or starting the load
            // becomes an unknown error carrying its message, so the failure reaches the listener
            // instead of propagating to the caller.
            listener.onRewardedAdFailedToLoad(MediatedErrorMapper.createUnknownError(e.getMessage()));
        }
    }
    
    /**
     * Dropping the Rewarded reference first means a loader still held elsewhere no longer reports
     * a cached ad.
     */
    public void onInvalidate() {
        RewardedLoader loader = this.loader;
        if (loader != null) {
            loader.rewarded = null;
        }

        this.loader = null;
    }
    
    /**
     * The Activity argument is not used; the loader shows the ad only if it is cached.
     */
    public void showRewardedAd(@NotNull Activity context) {
        RewardedLoader loader = this.loader;
        if (loader != null) {
            loader.showAd();
        }
    }
}
