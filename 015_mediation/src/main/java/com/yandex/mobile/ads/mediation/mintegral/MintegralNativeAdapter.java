/*
 * Native-ad adapter for the Mintegral network in the mediation framework. loadAd parses the
 * request into identifiers and fails fast on invalid parameters. It then asks the shared SDK
 * initializer to start, and a NativeAdInitCallback later calls the static load. That load builds a
 * native handler from the network's properties and attaches a MintegralNativeAdListener that
 * carries the mediation listener and a NativeAdObjectSetter bound to this adapter. getAdObject
 * exposes adObject, and bidder tokens and adapter initialization are handed to helper objects.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBNativeHandler;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MintegralNativeAdapter extends MediatedNativeAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {
    public final MintegralSdkInitializer sdkInitializer;
    public final BidderTokenProvider bidderTokenLoader;
    /**
     * Not assigned in this class; getAdObject wraps it only while it is non-null.
     */
    public Object adObject;
    /**
     * Overwritten by each loadAd call, even with null when parsing fails, and read by getAdObject
     * for the ad unit id.
     */
    public MintegralIdentifiers adRequestParams;
    public final MintegralNativeFactory nativeFactory;
    public final MintegralAdapterInitializer initializer;

    public final MintegralErrorFactory errorFactory;
    public final MintegralAdapterInfoProvider adapterInfoProvider;
    public final SizeRegexHolder sizeRegexHolder;

    public MintegralNativeAdapter() {
        // Each adapter instance gets its own token provider, while the SDK initializer and native
        // factory are the shared objects from MintegralDependencies.
        BidTokenProvider tokenProvider = MintegralDependencies.createBidTokenProvider();
        this.errorFactory = new MintegralErrorFactory();
        this.adapterInfoProvider = new MintegralAdapterInfoProvider();
        this.bidderTokenLoader = new BidderTokenProvider(tokenProvider);
        this.sizeRegexHolder = new SizeRegexHolder();
        this.sdkInitializer = MintegralDependencies.getSdkInitializer();
        this.nativeFactory = MintegralDependencies.getNativeFactory();
        // This initializer wraps the same shared SDK initializer that loadAd uses, so adapter
        // initialization and ad loads go through one object.
        this.initializer = new MintegralAdapterInitializer(this.sdkInitializer);
    }

    public static final void load(MintegralNativeAdapter adapter, Context context, MintegralIdentifiers params,
            String bid, MediatedNativeAdapterListener listener) {
        // Bound to the given adapter, so the listener built below can hand results back to that
        // instance.
        NativeAdObjectSetter setter = new NativeAdObjectSetter(adapter);

        String placement = params.placementId;
        String unit = params.adUnitId;

        NativeLoadContext adLoadContext = new NativeLoadContext(context, listener, adapter.errorFactory, adapter.sizeRegexHolder);
        Map<String, Object> rawProps = MBNativeHandler.getNativeProperties(placement, unit);
        // The network's property map is copied into a mutable map before the request-specific
        // entries are added.
        Map<String, Object> mutableProps = MapsKt.toMutableMap(rawProps);

        // Requests exactly one ad with video allowed and images preloaded; these entries replace
        // any values the network map held for the same keys.
        mutableProps.put("ad_num", 1);
        mutableProps.put("videoSupport", true);
        mutableProps.put("isPreloadImg", true);

        // A bid token switches loading to the bidding handler.
        MintegralNativeHandler ntvHandler;
        // An empty string is treated like null, so only a non-empty bid selects the bidding
        // handler.
        if (bid != null && bid.length() != 0) {
            BidNativeAdHandler bidHandler = new BidNativeAdHandler(mutableProps, context);
            ntvHandler = bidHandler;
            // The token is set on the handler before load runs below.
            bidHandler.bidToken = bid;
        } else {
            ntvHandler = new MintegralNativeAdHandler(mutableProps, context);
        }

        // The listener is attached before load is called, so it is in place for every callback of
        // this request.
        ntvHandler.setAdListener(new MintegralNativeAdListener(ntvHandler, adLoadContext, setter));
        ntvHandler.load();
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("17.0.31.0").setNetworkSdkVersion("MAL_17.0.31")
                .setNetworkName("mintegral").build();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // Read once into a local so the null check and the wrap use the same value. The ad unit id
        // is null when no identifiers were parsed.
        Object objHandler = adObject;
        return objHandler != null ? new MediatedAdObject(objHandler, new MediatedAdObjectInfo.Builder().setAdUnitId(adRequestParams != null ? adRequestParams.adUnitId : null).build()) : null;
    }

    @Override
    public void loadAd(@NotNull Context context,
                       @NotNull MediatedNativeAdapterListener listener,
                       @NotNull Map<String, ?> localExtras,
                       @NotNull Map<String, String> protocolMap) {
        try {
            // Parsing reads both the local extras and the server protocol map. A null result is
            // reported as invalid parameters without starting SDK initialization.
            MintegralParams parsed = new MintegralParams(localExtras, protocolMap);
            MintegralIdentifiers params = parsed.parseIdentifiers();
            this.adRequestParams = params;
            if (params == null) {
                listener.onAdFailedToLoad(MintegralErrorFactory.createInvalidRequestError(errorFactory));
                return;
            }

            Boolean userConsent = parsed.getUserConsent();

            // Loading continues in NativeAdInitCallback, which receives this adapter and the
            // parsed request so it can read the bid id after initialization.
            sdkInitializer.initialize(context, params.appId, params.appKey, userConsent, new NativeAdInitCallback(parsed, this, context, params, listener));

        } catch (Throwable e) {
            // Any throwable during parsing or while starting initialization becomes a load failure
            // with code 2, using its message or a default.
            String msg = e.getMessage();
            if (msg == null) msg = "Failed to load ad";
            listener.onAdFailedToLoad(new MediatedAdRequestError(2, msg));
        }
    }

    @Nullable
    @Override
    public Object initialize(@NotNull Context context, @NotNull Map<String, String> extras, @NotNull Continuation<? super MediatedAdapterInitializationResult> $completion) {
        // Passes the coroutine continuation straight through; the returned Object follows Kotlin's
        // suspend-function calling convention.
        return this.initializer.initialize(context, extras, $completion);
    }

    @Override
    public void loadBidderToken(@NotNull Context context,
                                @NotNull Map<String, String> extras,
                                @NotNull MediatedBidderTokenLoadListener listener) {
        // The token request receives the context and listener, with null as its third argument.
        bidderTokenLoader.requestBidderToken(context, listener, null);
    }
}
