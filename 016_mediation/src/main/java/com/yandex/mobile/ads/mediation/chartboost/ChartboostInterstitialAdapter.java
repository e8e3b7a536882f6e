/*
 * Mediation interstitial adapter for Chartboost, following the banner adapter's load path without
 * a size step. loadInterstitial parses identifiers, creates an InterstitialLoader from the shared
 * factory, stores it and starts loading with a listener wrapper. isLoaded, getAdObject and
 * showInterstitial read the stored loader, and onInvalidate releases it. showInterstitial does
 * nothing until a load has stored a loader.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Interstitial;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChartboostInterstitialAdapter extends MediatedInterstitialAdapter {

    @NotNull
    public final MediatedErrorMapper errorMapper;

    @NotNull
    public final AdapterInfoProvider adapterInfoProvider;

    @NotNull
    public final PlacementNameResolver placementResolver;

    @NotNull
    public final InterstitialFactory interstitialFactory;

    /**
     * Replaced on each load that has valid identifiers. It is null before the first load and after
     * onInvalidate.
     */
    @Nullable
    public InterstitialLoader loader;

    public ChartboostInterstitialAdapter() {
        this.errorMapper = new MediatedErrorMapper();
        ChartboostSdkInfo sdkInfo = new ChartboostSdkInfo();
        this.adapterInfoProvider = new AdapterInfoProvider(sdkInfo);
        this.placementResolver = new PlacementNameResolver();
        this.interstitialFactory = Components.interstitialFactory();
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.buildAdapterInfo();
    }

    @Override
    public boolean isLoaded() {
        // True only when a loader exists, it holds an Interstitial, and the SDK reports that
        // Interstitial as cached. After onInvalidate it is false.
        InterstitialLoader loader = this.loader;
        Interstitial interstitial = loader != null ? loader.interstitial : null;
        return interstitial != null && interstitial.isCached();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        InterstitialLoader loader = this.loader;
        // Null until a loader holds an Interstitial, so the caller receives no ad object before a
        // load has created one.
        Interstitial interstitial = loader != null ? loader.interstitial : null;
        return interstitial != null ? new MediatedAdObject(
                interstitial,
                new MediatedAdObjectInfo.Builder().build()
        ) : null;
    }

    @Override
    public void loadInterstitial(
            @NotNull Context context,
            @NotNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener adapterListener,
            @NotNull Map<String, ?> mediationParams,
            @NotNull Map<String, String> requestParams
    ) {
        ChartboostParams params = new ChartboostParams(mediationParams, requestParams);
        try {
            ChartboostIdentifiers identifiers = params.getIdentifiers();
            // Missing identifiers fail before any loader is created, so a previously stored loader
            // stays in place.
            if (identifiers == null) {
                adapterListener.onInterstitialFailedToLoad(MediatedErrorMapper.createInvalidRequestError(
                        "Invalid ad request parameters: identifiers is null"
                ));
            } else {
                InterstitialLoader loader = this.interstitialFactory.createInterstitial(context);
                // Stored before loadAd so that isLoaded, showInterstitial and onInvalidate act on
                // this loader even while it loads.
                this.loader = loader;
                InterstitialListenerWrapper wrapper = new InterstitialListenerWrapper(
                        adapterListener,
                        this.errorMapper
                );
                loader.loadAd(
                        identifiers.appId,
                        identifiers.appSignature,
                        PlacementNameResolver.getPlacementName(identifiers),
                        params.getUserConsent(),
                        params.isAgeRestrictedUser(),
                        params.getSdkVersion(),
                        wrapper
                );
            }
        } catch (Throwable e) {
            // Exceptions from parsing, loader creation or loadAd are reported as load failures
            // with code 1 through createUnknownError.
            adapterListener.onInterstitialFailedToLoad(MediatedErrorMapper.createUnknownError(e.getMessage()));
        }
    }

    @Override
    public void showInterstitial(@NotNull Activity activity) {
        // The activity argument is not passed on, and showing is left to the loader's showAd.
        InterstitialLoader loader = this.loader;
        if (loader != null) {
            loader.showAd();
        }
    }

    @Override
    public void onInvalidate() {
        // Drops the loader's Interstitial reference and then the loader itself, so isLoaded
        // returns false afterwards.
        InterstitialLoader loader = this.loader;
        if (loader != null) {
            loader.interstitial = null;
        }
        this.loader = null;
    }
}
