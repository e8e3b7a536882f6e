/*
 * Mediation adapter for rewarded video ads. loadRewardedAd parses the server and local parameters
 * into identifiers, then starts SDK initialization through the shared initializer, passing a
 * RewardedAdLoader as the callback. The static load method builds a bidding or regular SDK handler
 * and stores it in a fresh RewardedAdHandlers. isLoaded, getAdObject and showRewardedAd read that
 * holder, and onInvalidate clears it. SDK events reach the mediation listener through
 * RewardVideoAdListener. Initialization and bidder-token requests are delegated to helper objects.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MintegralRewardedAdapter extends MediatedRewardedAdapter implements MediatedAdapterInitializer, MediatedBidderTokenLoader {

    /**
     * Identifiers from the latest loadRewardedAd; null when parsing fails. getAdObject reads the
     * ad unit ID from here.
     */
    public com.yandex.mobile.ads.mediation.mintegral.MintegralIdentifiers requestParams;
    public final com.yandex.mobile.ads.mediation.mintegral.MintegralAdapterInitializer initializer;
    /**
     * Taken from MintegralDependencies; the constructor passes the same object to the adapter
     * initializer, so loads and initialize calls share one state.
     */
    public final com.yandex.mobile.ads.mediation.mintegral.MintegralSdkInitializer initState;
    public final com.yandex.mobile.ads.mediation.mintegral.MintegralErrorFactory errorFactory = new com.yandex.mobile.ads.mediation.mintegral.MintegralErrorFactory();
    public final com.yandex.mobile.ads.mediation.mintegral.MintegralAdapterInfoProvider adapterInfoProvider = new com.yandex.mobile.ads.mediation.mintegral.MintegralAdapterInfoProvider();
    public final com.yandex.mobile.ads.mediation.mintegral.BidderTokenProvider bidderTokenLoader = new com.yandex.mobile.ads.mediation.mintegral.BidderTokenProvider(com.yandex.mobile.ads.mediation.mintegral.MintegralDependencies.createBidTokenProvider());
    /**
     * Replaced on each load and set to null by onInvalidate; each load sets only one of its two
     * handler fields.
     */
    public com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers rewardedHandlers;
    public final com.yandex.mobile.ads.mediation.mintegral.MintegralSdkLock loadLock;

    public MintegralRewardedAdapter() {
        com.yandex.mobile.ads.mediation.mintegral.MintegralSdkInitializer sdkInitState = com.yandex.mobile.ads.mediation.mintegral.MintegralDependencies.getSdkInitializer();
        this.initState = sdkInitState;
        this.loadLock = com.yandex.mobile.ads.mediation.mintegral.MintegralDependencies.getSdkLock();
        this.initializer = new com.yandex.mobile.ads.mediation.mintegral.MintegralAdapterInitializer(sdkInitState);
    }

    // Creates the bidding or the regular handler depending on whether a bid response is present.
    public static final void load(MintegralRewardedAdapter adapter, Context context, com.yandex.mobile.ads.mediation.mintegral.MintegralIdentifiers networkData, String bidResponse, boolean muted, MediatedRewardedAdapterListener listener) {
        // A new event wrapper and handler holder are made for each load, so a new load drops the
        // adapter's reference to the previous holder.
        com.yandex.mobile.ads.mediation.mintegral.RewardedEventWrapper eventWrapper = new com.yandex.mobile.ads.mediation.mintegral.RewardedEventWrapper(listener, adapter.errorFactory);
        com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers handlers = new com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers(context);
        adapter.rewardedHandlers = handlers;
        String placementId = networkData.placementId;
        String adUnitId = networkData.adUnitId;
        com.yandex.mobile.ads.mediation.mintegral.RewardVideoAdListener videoListener = new com.yandex.mobile.ads.mediation.mintegral.RewardVideoAdListener(eventWrapper);
        // A null or empty bid response takes the regular path with a plain load; any non-empty
        // response takes the bidding path and is passed to loadFromBid.
        if (bidResponse != null && bidResponse.length() != 0) {
            MBBidRewardVideoHandler handler = new MBBidRewardVideoHandler(context, placementId, adUnitId);
            // The listener and the optional mute call are applied before loading starts, so load
            // events from this request reach the wrapper.
            handler.setRewardVideoListener(videoListener);
            if (muted) {
                handler.playVideoMute(1);
            }
            handler.loadFromBid(bidResponse);
            handlers.bidRewardVideoHandler = handler;
        } else {
            MBRewardVideoHandler handler = new MBRewardVideoHandler(context, placementId, adUnitId);
            handler.setRewardVideoListener(videoListener);
            if (muted) {
                handler.playVideoMute(1);
            }
            handler.load();
            handlers.rewardVideoHandler = handler;
        }
    }

    /**
     * Checks the regular handler first, then the bidding one; returns true if whichever is present
     * reports ready, and false when there is no holder.
     */
    public boolean isLoaded() {
        com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers h = rewardedHandlers;
        if (h != null) {
            MBRewardVideoHandler v = h.rewardVideoHandler;
            if (v != null && v.isReady()) {
                return true;
            }
        }
        if (h != null) {
            MBBidRewardVideoHandler b = h.bidRewardVideoHandler;
            if (b != null && b.isBidReady()) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        // Reports fixed version strings and the network name to the mediation layer.
        return new MediatedAdapterInfo.Builder().setAdapterVersion("17.0.31.0").setNetworkSdkVersion("MAL_17.0.31").setNetworkName("mintegral").build();
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers h = rewardedHandlers;
        // Prefers the regular handler and falls back to the bidding one. The chosen SDK handler is
        // returned as the ad object, with the ad unit ID from the last parsed identifiers.
        Object rae = h != null ? h.rewardVideoHandler : null;
        if (rae == null && h != null) {
            rae = h.bidRewardVideoHandler;
        }
        if (rae != null) {
            com.yandex.mobile.ads.mediation.mintegral.MintegralIdentifiers params = requestParams;
            String adUnitId = params != null ? params.adUnitId : null;
            return new MediatedAdObject(rae, new MediatedAdObjectInfo.Builder().setAdUnitId(adUnitId).build());
        }
        // Returns null when no handler exists, for example before any load or after onInvalidate.
        return null;
    }

    public void loadRewardedAd(@NotNull Context context, @NotNull MediatedRewardedAdapterListener mediatedRewardedAdapterListener, @NotNull Map<String, ? extends Object> map, @NotNull Map<String, String> map2) {
        try {
            com.yandex.mobile.ads.mediation.mintegral.MintegralParams params = new com.yandex.mobile.ads.mediation.mintegral.MintegralParams(map, map2);
            com.yandex.mobile.ads.mediation.mintegral.MintegralIdentifiers networkData = params.parseIdentifiers();
            requestParams = networkData;
            // Null identifiers are reported as an invalid-request error, and the load stops before
            // SDK initialization.
            if (networkData == null) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(com.yandex.mobile.ads.mediation.mintegral.MintegralErrorFactory.createInvalidRequestError(errorFactory));
                return;
            }
            // The user consent from the parameters is passed to initialization together with the
            // app ID and app key.
            Boolean consent = params.getUserConsent();
            // This method does no loading itself; the RewardedAdLoader passed here, holding the
            // params, adapter, context, identifiers and listener, is the continuation.
            initState.initialize(context, networkData.appId, networkData.appKey, consent, new com.yandex.mobile.ads.mediation.mintegral.RewardedAdLoader(params, this, context, networkData, mediatedRewardedAdapterListener));
        } catch (Throwable th) {
            // Any exception during parsing or initialization becomes a load failure with code 2,
            // carrying the exception message or a fixed fallback if there is none, so it reaches
            // the listener instead of the caller.
            String message = th.getMessage();
            if (message == null) {
                message = "Failed to load ad";
            }
            MediatedAdRequestError error = new MediatedAdRequestError(2, message);
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error);
        }
    }

    /**
     * Clears both handler references and then the holder, so afterwards isLoaded is false,
     * getAdObject returns null and showRewardedAd does nothing.
     */
    public void onInvalidate() {
        com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers h = rewardedHandlers;
        if (h != null) {
            h.rewardVideoHandler = null;
        }
        RewardedAdHandlers h2 = rewardedHandlers;
        if (h2 != null) {
            h2.bidRewardVideoHandler = null;
        }
        rewardedHandlers = null;
    }

    /**
     * Follows the same order as isLoaded: a ready regular handler is shown with show(), otherwise
     * a ready bidding handler with showFromBid(). If neither is ready, nothing happens and no
     * event is raised.
     */
    public void showRewardedAd(@NotNull Activity activity) {
        com.yandex.mobile.ads.mediation.mintegral.RewardedAdHandlers h = rewardedHandlers;
        if (h != null) {
            MBRewardVideoHandler v = h.rewardVideoHandler;
            if (v != null && v.isReady()) {
                MBRewardVideoHandler v2 = h.rewardVideoHandler;
                if (v2 != null) {
                    v2.show();
                    return;
                }
                return;
            }
        }
        if (h != null) {
            MBBidRewardVideoHandler b = h.bidRewardVideoHandler;
            if (b != null && b.isBidReady()) {
                MBBidRewardVideoHandler b2 = h.bidRewardVideoHandler;
                if (b2 != null) {
                    b2.showFromBid();
                }
            }
        }
    }

    @Override
    @Nullable
    public Object initialize(@NotNull Context context, @NotNull Map<String, String> map, @NotNull Continuation<? super MediatedAdapterInitializationResult> continuation) {
        // Delegates to MintegralAdapterInitializer, which was built on the same initState used for
        // loads.
        return initializer.initialize(context, map, continuation);
    }

    @Override
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> map, @NotNull MediatedBidderTokenLoadListener mediatedBidderTokenLoadListener) {
        // Token requests go to the BidderTokenProvider, which wraps the provider from
        // MintegralDependencies.createBidTokenProvider.
        bidderTokenLoader.requestBidderToken(context, mediatedBidderTokenLoadListener, null);
    }
}
