/*
 * Mediation interstitial adapter for Mintegral. loadInterstitial parses identifiers from the local
 * and remote maps and fails at once when they are missing; otherwise it asks the shared SDK
 * initializer to start up with the consent flag, passing an InterstitialInitCallback that calls
 * the static load on success. load builds a fresh InterstitialHolder and sets exactly one of its
 * two handlers: the plain video handler when there is no bid id, and the bid handler otherwise.
 * isLoaded, showInterstitial and getAdObject all read that holder, and onInvalidate clears it.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MintegralInterstitialAdapter extends MediatedInterstitialAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {

    public final MintegralErrorFactory errorFactory = new MintegralErrorFactory();
    public final MintegralAdapterInfoProvider infoProvider = new MintegralAdapterInfoProvider();
    /**
     * Replaced by each load and nulled by onInvalidate; it holds at most one non-null handler per
     * load.
     */
    public InterstitialHolder interstitialHolder;
    /**
     * Set before the null check in loadInterstitial, so a failed parse leaves it null and
     * getAdObject reports no ad unit id.
     */
    public MintegralIdentifiers requestParams;
    public final MintegralSdkInitializer sdk;
    public final BidderTokenProvider bidderTokenProvider;
    public final InterstitialHolderFactory interstitialFactory;
    public final MintegralAdapterInitializer initializer;

    /**
     * The SDK initializer from MintegralDependencies serves both ad loads and the mediation
     * initialize path.
     */
    public MintegralInterstitialAdapter() {
        MintegralSdkInitializer sdkInitializer = MintegralDependencies.getSdkInitializer();
        this.sdk = sdkInitializer;
        this.bidderTokenProvider = new BidderTokenProvider(MintegralDependencies.createBidTokenProvider());
        this.interstitialFactory = MintegralDependencies.getInterstitialHolderFactory();
        this.initializer = new MintegralAdapterInitializer(sdkInitializer);
    }

    /**
     * Called from InterstitialInitCallback after the SDK reports success. The holder is assigned
     * to the adapter before any handler exists, and the handler is stored only after load or
     * loadFromBid returns, so isLoaded and getAdObject see nothing until then.
     */
    public static final void load(MintegralInterstitialAdapter adapter, Context context, MintegralIdentifiers params, String bidId,
            boolean mute, MediatedInterstitialAdapterListener listener) {
        InterstitialLoadContext loadContext = new InterstitialLoadContext(listener, adapter.errorFactory);
        adapter.interstitialFactory.getClass();
        InterstitialHolder holder = new InterstitialHolder(context);
        adapter.interstitialHolder = holder;

        String placementId = params.placementId;
        String unitId = params.adUnitId;

        InterstitialVideoAdListener videoAdListener = new InterstitialVideoAdListener(loadContext);

        // A null or empty bid id selects the plain handler and load(); any other value selects the
        // bid handler and loadFromBid(bidId).
        if (bidId == null || bidId.length() == 0) {
            MBInterstitialVideoHandler handler = new MBInterstitialVideoHandler(context, placementId, unitId);
            handler.setRewardVideoListener(videoAdListener);
            // Muting is applied before loading; when sound is enabled, the handler keeps its own
            // setting.
            if (mute) handler.playVideoMute(1);
            handler.load();
            holder.interstitialHandler = handler;
        } else {
            MBBidInterstitialVideoHandler handler = new MBBidInterstitialVideoHandler(context, placementId, unitId);
            handler.setRewardVideoListener(videoAdListener);
            if (mute) handler.playVideoMute(1);
            handler.loadFromBid(bidId);
            holder.bidInterstitialHandler = handler;
        }
    }

    /**
     * Ready means that the handler created by the last load reports ready. The other handler is
     * null, so at most one check decides the result.
     */
    public boolean isLoaded() {
        InterstitialHolder holder = this.interstitialHolder;
        return holder != null && (
                (holder.interstitialHandler != null && holder.interstitialHandler.isReady()) ||
                        (holder.bidInterstitialHandler != null && holder.bidInterstitialHandler.isBidReady())
        );
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        infoProvider.getClass();
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("17.0.31.0")
                .setNetworkSdkVersion("MAL_17.0.31")
                .setNetworkName("mintegral")
                .build();
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        InterstitialHolder holder = this.interstitialHolder;
        // Prefers the plain handler and falls back to the bid one; returns null before any load or
        // after onInvalidate.
        Object adObject = holder != null ? (holder.interstitialHandler != null ? holder.interstitialHandler : holder.bidInterstitialHandler) : null;
        return adObject != null ? new MediatedAdObject(adObject, new MediatedAdObjectInfo.Builder().setAdUnitId(requestParams != null ? requestParams.adUnitId : null).build()) : null;
    }

    public void loadInterstitial(@NotNull Context context, @NotNull MediatedInterstitialAdapterListener listener, @NotNull Map<String, ? extends Object> localMap, @NotNull Map<String, String> remoteMap) {
        try {
            MintegralParams params = new MintegralParams(localMap, remoteMap);
            MintegralIdentifiers requestParams = params.parseIdentifiers();
            this.requestParams = requestParams;

            // Only the identifiers are checked here; InterstitialInitCallback reads the bid id and
            // sound flag later.
            if (requestParams == null) {
                listener.onInterstitialFailedToLoad(MintegralErrorFactory.createInvalidRequestError(errorFactory));
                return;
            }

            Boolean userConsent = params.getUserConsent();

            sdk.initialize(context, requestParams.appId, requestParams.appKey, userConsent,
                    new InterstitialInitCallback(params, this, context, requestParams, listener));
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null) {
                message = "Failed to load ad";
            }
            errorFactory.getClass();
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, message));
        }
    }

    /**
     * Drops both handler references and the holder without calling anything on the handlers, so
     * isLoaded then returns false.
     */
    public void onInvalidate() {
        InterstitialHolder holder = this.interstitialHolder;
        if (holder != null) {
            holder.interstitialHandler = null;
            holder.bidInterstitialHandler = null;
        }
        this.interstitialHolder = null;
    }

    public void showInterstitial(@NotNull Activity activity) {
        InterstitialHolder holder = this.interstitialHolder;
        if (holder != null) {
            // The plain handler is tried first. If neither handler is ready, the call returns
            // without showing anything.
            if (holder.interstitialHandler != null && holder.interstitialHandler.isReady()) {
                if (holder.interstitialHandler != null) {
                    holder.interstitialHandler.show();
                }
            } else if (holder.bidInterstitialHandler != null && holder.bidInterstitialHandler.isBidReady() && holder.bidInterstitialHandler != null) {
                holder.bidInterstitialHandler.showFromBid();
            }
        }
    }

    @Override
    @Nullable
    public Object initialize(@NotNull Context context, @NotNull Map<String, String> map,
            @NotNull Continuation<? super MediatedAdapterInitializationResult> continuation) {
        // Delegates to the shared initializer, returning its suspend result or a suspension marker
        // under the Kotlin calling convention.
        return initializer.initialize(context, map, continuation);
    }

    @Override
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> map, @NotNull MediatedBidderTokenLoadListener listener) {
        // Interstitial tokens need no size, so null is passed on and reaches the listener
        // alongside the token.
        this.bidderTokenProvider.requestBidderToken(context, listener, null);
    }
}
