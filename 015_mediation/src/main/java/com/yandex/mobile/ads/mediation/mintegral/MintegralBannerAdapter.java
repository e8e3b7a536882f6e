/*
 * Mediation banner adapter for Mintegral. loadBanner parses identifiers and a size from the local
 * and remote maps and fails at once when either is missing; otherwise it asks the shared SDK
 * initializer to start up with the consent flag, passing a BannerAdLoader as the callback. The
 * static load converts the dp size to pixels, creates an MBBannerView inside a new BannerHolder,
 * attaches listeners and starts the load. bannerHolder and requestParams hold the state that
 * getAdObject reads and that later calls replace or clear.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;
import android.content.res.Resources;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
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

public abstract class MintegralBannerAdapter extends MediatedBannerAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {
    public final MintegralErrorFactory errorFactory = new MintegralErrorFactory();
    public final MintegralAdapterInfoProvider infoProvider = new MintegralAdapterInfoProvider();
    /**
     * Replaced on each load and cleared by onInvalidate; its view stays null until load finishes
     * wiring it.
     */
    public BannerHolder bannerHolder;
    public final BidderTokenProvider bidderTokenProvider;
    public final DensityConverter densityConverter;
    public final AdSizeResolver sizeResolver;
    /**
     * Assigned before the validity check, so a failed parse leaves it null.
     */
    public MintegralIdentifiers requestParams;

    public final MintegralAdapterInitializer initializer;
    public final BannerHolderFactory bannerFactory;
    public final MintegralSdkInitializer sdk;

    /**
     * One DensityConverter instance is shared with the size resolver, and the initializer wraps
     * the same SDK initializer that loadBanner uses.
     */
    public MintegralBannerAdapter() {
        BidTokenProvider tokenProvider = MintegralDependencies.createBidTokenProvider();
        DensityConverter converter = new DensityConverter();
        this.bidderTokenProvider = new BidderTokenProvider(tokenProvider);
        this.densityConverter = converter;
        this.sizeResolver = new AdSizeResolver(converter);
        MintegralSdkInitializer sdkInitializer = MintegralDependencies.getSdkInitializer();
        this.sdk = sdkInitializer;
        this.bannerFactory = MintegralDependencies.getBannerHolderFactory();
        this.initializer = new MintegralAdapterInitializer(sdkInitializer);
    }

    /**
     * Expects non-null params and size, which loadBanner checks before initializing. The holder is
     * published to the adapter first, but its view is set only after load or loadFromBid returns.
     */
    public static final void load(MintegralBannerAdapter adapter, Context context, MintegralIdentifiers params, String bidId,
            MintegralBannerSize size, MediatedBannerAdapterListener listener) {
        // Sizes arrive in dp and are converted to pixels
        adapter.densityConverter.getClass();
        // Density comes from the system resources, and the cast truncates: 320x50 dp at density
        // 2.75 gives 880x137 px, because 137.5 loses its fraction.
        int widthPx = (int) (size.width * Resources.getSystem().getDisplayMetrics().density);
        adapter.densityConverter.getClass();
        int heightPx = (int) (size.height * Resources.getSystem().getDisplayMetrics().density);
        adapter.bannerFactory.getClass();
        BannerHolder holder = new BannerHolder(context, widthPx, heightPx);
        adapter.bannerHolder = holder;
        String placementId = params.placementId;
        String unitId = params.adUnitId;
        BannerEventWrapper loadContext = new BannerEventWrapper(listener, adapter.errorFactory);
        MBBannerView view = new MBBannerView(context);
        view.init(new BannerSize(5, widthPx, heightPx), placementId, unitId);
        view.setBannerAdListener(new MintegralBannerListener(view, loadContext));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(view, holder));
        // A null or empty bid id falls back to a plain load; any other value is loaded as a bid.
        if (bidId != null && bidId.length() != 0) {
            view.loadFromBid(bidId);
        } else {
            view.load();
        }
        holder.bannerView = view;
    }

    @Nullable
    public Object initialize(@NotNull Context context, @NotNull Map<String, String> map,
            @NotNull Continuation<? super MediatedAdapterInitializationResult> continuation) {
        // Delegates to the shared initializer. The Object return follows the Kotlin suspend
        // convention and is either the result or a suspension marker.
        return initializer.initialize(context, map, continuation);
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        // The info provider is only null-checked; the versions and network name are set inline.
        infoProvider.getClass();
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("17.0.31.0")
                .setNetworkSdkVersion("MAL_17.0.31")
                .setNetworkName("mintegral")
                .build();
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        // Null before any load, after onInvalidate, and while load is still running before the
        // view is attached.
        MBBannerView bannerView = this.bannerHolder != null ? this.bannerHolder.bannerView : null;
        return bannerView != null ? new MediatedAdObject(bannerView, new MediatedAdObjectInfo.Builder().setAdUnitId(requestParams != null ? requestParams.adUnitId : null).build()) : null;
    }

    public void loadBanner(@NotNull Context context, @NotNull MediatedBannerAdapterListener listener, @NotNull Map<String, ? extends Object> localMap, @NotNull Map<String, String> remoteMap) {
        try {
            MintegralParams params = new MintegralParams(localMap, remoteMap);
            MintegralIdentifiers requestParams = params.parseIdentifiers();
            this.requestParams = requestParams;
            // Both values are computed before the check. If either is null, the request fails with
            // the invalid-request error and SDK initialization is skipped.
            MintegralBannerSize size = sizeResolver.resolveSize(params);
            if (requestParams == null || size == null) {
                listener.onAdFailedToLoad(MintegralErrorFactory.createInvalidRequestError(errorFactory));
                return;
            }

            Boolean userConsent = params.getUserConsent();

            sdk.initialize(context, requestParams.appId, requestParams.appKey, userConsent,
                    new BannerAdLoader(params, this, context, requestParams, size, listener));
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null) {
                message = "Failed to load ad";
            }
            errorFactory.getClass();
            listener.onAdFailedToLoad(new MediatedAdRequestError(2, message));
        }
    }

    /**
     * Releases the Mintegral view before dropping the references; with no prior load it only sets
     * the holder to null.
     */
    public void onInvalidate() {
        BannerHolder banner = this.bannerHolder;
        if (banner != null) {
            MBBannerView view = banner.bannerView;
            if (view != null) {
                view.release();
            }
            banner.bannerView = null;
        }
        this.bannerHolder = null;
    }

    @Override
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> map, @NotNull MediatedBidderTokenLoadListener listener) {
        AdSizeResolver resolver = this.sizeResolver;

        String width = map.get("width");
        // Missing or non-numeric values become null; for example, width "320" and height "auto"
        // give 320 and null. The resolver then decides whether a screen-fitted size still exists.
        Integer width2 = width != null ? StringsKt.toIntOrNull(width) : null;
        String height = map.get("height");
        Integer height2 = height != null ? StringsKt.toIntOrNull(height) : null;

        MintegralBannerSize size = resolver.createScreenFittedSize(width2, height2);
        // Without a fitted size the token source is never called; otherwise the fitted width and
        // height travel with the token.
        if (size != null) {
            MediatedBannerSize size2 = new MediatedBannerSize(size.width, size.height);
            this.bidderTokenProvider.requestBidderToken(context, listener, size2);
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters");
        }
    }
}
