/*
 * Mediation banner adapter for Chartboost. loadBanner turns the mediation and request maps into
 * identifiers and a banner size, obtains a BannerLoader from the shared factory, stores it and
 * hands the request to it with a listener wrapper. getAdObject exposes the loaded Banner view, and
 * onInvalidate detaches and drops it.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChartboostBannerAdapter extends MediatedBannerAdapter {

    @NotNull
    public final MediatedErrorMapper errorMapper;

    @NotNull
    public final BannerSizeResolver sizeResolver;

    @NotNull
    public final AdapterInfoProvider adapterInfoProvider;

    @NotNull
    public final PlacementNameResolver placementResolver;

    @NotNull
    public final BannerAdFactory bannerSessionFactory;

    /**
     * Set on each valid load before the request starts and cleared by onInvalidate. getAdObject
     * reads it.
     */
    @Nullable
    public BannerLoader currentBanner;

    public ChartboostBannerAdapter() {
        this.errorMapper = new MediatedErrorMapper();
        this.sizeResolver = new BannerSizeResolver();
        ChartboostSdkInfo sdkInfo = new ChartboostSdkInfo();
        this.adapterInfoProvider = new AdapterInfoProvider(sdkInfo);
        this.placementResolver = new PlacementNameResolver();
        this.bannerSessionFactory = Components.bannerAdFactory();
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.buildAdapterInfo();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // Returns null until a loader exists and has built its Banner, which happens only on
        // Android 8.0 and above.
        BannerLoader banner = this.currentBanner;
        Banner view = banner != null ? banner.banner : null;
        return view != null ? new MediatedAdObject(
                view,
                new MediatedAdObjectInfo.Builder().build()
        ) : null;
    }

    @Override
    public void loadBanner(
            @NotNull Context context,
            @NotNull MediatedBannerAdapter.MediatedBannerAdapterListener listener,
            @NotNull Map<String, ?> mediationParams,
            @NotNull Map<String, String> requestParams
    ) {
        ChartboostParams params = new ChartboostParams(mediationParams, requestParams);
        try {
            // Both lookups run inside the try, so an exception while parsing becomes an unknown
            // error instead of reaching the caller.
            ChartboostIdentifiers identifiers = params.getIdentifiers();
            Banner.BannerSize size = sizeResolver.resolveBannerSize(params);
            // Either missing value rejects the request, and the message prints both values, for
            // example size - null.
            if (identifiers == null || size == null) {
                listener.onAdFailedToLoad(MediatedErrorMapper.createInvalidRequestError(
                        "Invalid ad request parameters: identifiers - " + identifiers + ", " +
                                "size - " + size
                ));
            } else {
                BannerLoader loader = this.bannerSessionFactory.createBanner(
                        context,
                        size
                );
                // Stored before requestBanner so that getAdObject and onInvalidate can reach the
                // loader even if loading has not finished.
                this.currentBanner = loader;
                BannerListenerWrapper wrapper = new BannerListenerWrapper(
                        listener,
                        this.errorMapper
                );
                loader.requestBanner(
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
            // Any throwable from parsing, loader creation or the request itself is reported as a
            // load failure. A null exception message becomes Unknown reason.
            listener.onAdFailedToLoad(MediatedErrorMapper.createUnknownError(e.getMessage()));
        }
    }

    @Override
    public void onInvalidate() {
        // Detaches the view and clears both references. A second call finds nothing and does
        // nothing.
        BannerLoader loader = this.currentBanner;
        if (loader != null) {
            Banner banner1 = loader.banner;
            if (banner1 != null) {
                banner1.detach();
            }
            loader.banner = null;
        }
        this.currentBanner = null;
    }
}
