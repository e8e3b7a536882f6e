/*
 * Adapts Pangle banners to the mediation banner adapter contract: loading, bidder-token
 * collection, SDK initialization, exposing the ad object, and teardown. loadBanner parses the
 * extras into identifiers and a banner size. It then passes a BannerLoadCallback built from them
 * to the SDK initializer. The static load method creates a fresh holder and stores it as
 * currentBanner. It starts the Pangle request with a load listener that writes the ad into that
 * holder. getAdObject reads the holder and currentRequest. onInvalidate detaches and destroys the
 * banner and clears the holder.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PangleBannerAdapter extends MediatedBannerAdapter
        implements MediatedBidderTokenLoader, MediatedAdapterInitializer {

    public final PangleErrorMapper errorMapper;
    public final PangleAdapterInfoProvider adapterInfoProvider;
    /**
     * The same SDK initializer instance also goes to the token collector and the initialization
     * handler.
     */
    public final PangleSdkInitializer bannerLoader;
    public final BidderTokenCollector bidderTokenLoader;
    public final PangleBannerAdFactory adFactory;
    public final BannerSizeResolver bannerSizeMapper;
    public final PangleInitializationHandler initializer;

    /**
     * Identifiers from the latest loadBanner call. This is set even when parsing yields null, so
     * getAdObject then reports a null ad unit id.
     */
    @Nullable
    public PangleIdentifiers currentRequest;
    /**
     * Holder for the banner of the latest load. Each load replaces it, and onInvalidate sets it to
     * null.
     */
    @Nullable
    public PangleBannerAdHolder currentBanner;

    public PangleBannerAdapter() {
        // One SDK initializer from the registry is shared by the three collaborators built below.
        PangleSdkInitializer sdkWrapper = PangleAdapterRegistry.getSdkInitializer();
        BannerLoadConfig bannerLoadCoordinator = PangleAdapterRegistry.createCoordinator();

        errorMapper = new PangleErrorMapper();
        adapterInfoProvider = new PangleAdapterInfoProvider();
        bannerLoader = sdkWrapper;
        bidderTokenLoader = new BidderTokenCollector(sdkWrapper, bannerLoadCoordinator);
        adFactory = PangleAdapterRegistry.getBannerAdFactory();
        bannerSizeMapper = new BannerSizeResolver();
        initializer = new PangleInitializationHandler(sdkWrapper);
    }

    /**
     * Requests a Pangle banner once the SDK is ready.
     */
    public static void load(
            PangleBannerAdapter adapter,
            Context context,
            PangleIdentifiers identifiers,
            PAGBannerSize size,
            String bidResponse,
            MediatedBannerAdapterListener listener
    ) {
        // The holder is installed before the request starts, so getAdObject and onInvalidate see
        // this load even before the SDK answers.
        PangleBannerAdHolder banner = new PangleBannerAdHolder(size);
        adapter.currentBanner = banner;
        String placementId = identifiers.placementId;
        BannerListenerHolder listenerHolder = new BannerListenerHolder(listener, adapter.errorMapper);
        PAGBannerRequest request = new PAGBannerRequest(size);
        // With a bid response, the request carries it as the ad string. Without one, it is a plain
        // placement request.
        if (bidResponse != null) {
            request.setAdString(bidResponse);
        }
        // The load listener writes the loaded ad into the holder created above and forwards the
        // results through listenerHolder.
        PAGBannerAd.loadAd(placementId, request, new PangleBannerLoadListener(banner, listenerHolder));
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override
    public boolean getShouldTrackImpressionAutomatically() {
        // Impressions come from PangleBannerLoadListener.onAdShowed, which forwards the SDK show
        // callback, so automatic tracking is off.
        return false;
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // Returns null until a banner has loaded into the current holder. The ad unit id is the
        // last request's placement id and may be null.
        final PAGBannerAd banner = currentBanner != null ? currentBanner.bannerAd : null;
        return banner != null ? new MediatedAdObject(
                banner,
                new MediatedAdObjectInfo.Builder()
                        .setAdUnitId(currentRequest != null ? currentRequest.placementId : null)
                        .build()
        ) : null;
    }

    @Override
    public void loadBanner(
            @NotNull Context context,
            @NotNull MediatedBannerAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras,
            @NotNull Map<String, String> serverExtras
    ) {
        // Any throwable, whether from parsing the extras or from starting init, is reported as
        // error code 1 with its message or a fixed fallback text.
        try {

            PangleRequestData requestData = new PangleRequestData(localExtras, serverExtras);
            PangleIdentifiers identifiers = requestData.getIdentifiers();
            currentRequest = identifiers;
            PAGBannerSize size = bannerSizeMapper.resolveBannerSize(requestData);

            // Both the identifiers and a resolvable size are required. If either is missing, the
            // mapper's invalid-params error is reported and the SDK is not called.
            if (identifiers != null && size != null) {
                BannerLoadCallback callback = new BannerLoadCallback(
                        requestData,
                        this,
                        context,
                        identifiers,
                        size,
                        listener
                );
                // Consent may be null and is passed on unchanged. The initializer receives the app
                // id from the same identifiers.
                Boolean userConsent = requestData.getUserConsent();
                
                bannerLoader.launchInit(context, callback, userConsent, identifiers.appId);
            } else {
                listener.onAdFailedToLoad(PangleErrorMapper.invalidParamsError(errorMapper));
            }
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            listener.onAdFailedToLoad(new MediatedAdRequestError(
                    1,
                    message != null ? message : "Unknown reason"
            ));
        }
    }

    @Override
    public void onInvalidate() {
        // The interaction listener is detached before destroy, so late SDK events no longer reach
        // the mediation listener.
        final PangleBannerAdHolder banner = currentBanner;

        if (banner != null) {
            if (banner.bannerAd != null) {
                banner.bannerAd.setAdInteractionListener(null);
            }

            if (banner.bannerAd != null) {
                banner.bannerAd.destroy();
            }

            banner.bannerAd = null;
        }

        // The field is cleared even when no holder was present, so repeated invalidation has no
        // further effect.
        currentBanner = null;
    }

    @Nullable
    @Override
    public Object initialize(
            @NotNull Context context,
            @NotNull Map<String, String> localExtras,
            @NotNull Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return initializer.initialize(context, localExtras, continuation);
    }

    @Override
    public void loadBidderToken(
            @NotNull Context context,
            @NotNull Map<String, String> nativeExtras,
            @NotNull MediatedBidderTokenLoadListener listener
    ) {
        // Width and height arrive as strings. A missing or non-numeric value becomes null; for
        // example "320" gives 320 and "abc" gives null. The closest Pangle size is then looked up
        // from these values.
        String widthParam = nativeExtras.get("width");
        String heightParam = nativeExtras.get("height");
        Integer width = widthParam != null ? StringsKt.toIntOrNull(widthParam) : null;
        Integer height = heightParam != null ? StringsKt.toIntOrNull(heightParam) : null;
        PAGBannerSize closestBannerSize = bannerSizeMapper.findClosestBannerSize(width, height);
        MediatedBannerSize mediatedBannerSize = null;

        if (closestBannerSize != null) {
            mediatedBannerSize = new MediatedBannerSize(closestBannerSize.getWidth(),
                    closestBannerSize.getHeight());
        }

        // Without a matching size, the token request fails with a fixed message and the collector
        // is never called.
        if (mediatedBannerSize != null) {
            bidderTokenLoader.collectBidderToken(context, nativeExtras, listener, mediatedBannerSize);
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters");
        }
    }
}
