/*
 * Adapts SDK interstitial ads to the mediation interstitial contract. loadInterstitial checks the
 * request identifiers and asks the shared initializer to start the SDK. The
 * InterstitialLoadCallback it passes later calls _access$load, which creates a fresh holder,
 * starts the SDK load and keeps the SDK listener in that holder. The holder in pangleAd is the
 * shared state: isLoaded, getAdObject and showInterstitial read it, and onInvalidate clears it.
 * Bidder tokens and initialization go to helpers built in the constructor.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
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

public abstract class PangleInterstitialAdapter extends MediatedInterstitialAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {
    public final PangleAdapterInfoProvider adapterInfoProvider = new PangleAdapterInfoProvider();
    public final PangleErrorMapper errorMapper = new PangleErrorMapper();
    /**
     * Set on every load call, including to null when the request lacks identifiers; getAdObject
     * reads it for the ad unit id.
     */
    public PangleIdentifiers requestInfo;
    /**
     * A shared registry instance. It starts SDK initialization for loads and also backs the token
     * collector and the initialization handler.
     */
    public final PangleSdkInitializer bidderTokenLoader;
    public final PangleInitializationHandler initializer;
    public final BidderTokenCollector bidderTokenHelper;
    public final AdEventHandler adEventHandler;
    /**
     * Null until a load starts and again after onInvalidate; each load replaces it with a new
     * holder.
     */
    public PangleInterstitialHolder pangleAd;

    /**
     * The initializer and event handler are registry singletons, so all adapters share them; the
     * coordinator is new for each adapter instance.
     */
    public PangleInterstitialAdapter() {
        this.bidderTokenLoader = PangleAdapterRegistry.getSdkInitializer();
        this.bidderTokenHelper = new BidderTokenCollector(this.bidderTokenLoader, PangleAdapterRegistry.createCoordinator());
        this.adEventHandler = PangleAdapterRegistry.getEventHandler();
        this.initializer = new PangleInitializationHandler(this.bidderTokenLoader);
    }

    /**
     * Passes the suspend call and its continuation through unchanged, so it returns whatever the
     * handler returns.
     */
    public static Object initialize$suspendImpl(PangleInterstitialAdapter pangleInterstitialAdapter, Context context, Map<String, String> map,
            Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return pangleInterstitialAdapter.initializer.initialize(context, map, continuation);
    }

    /**
     * Runs after initialization succeeds. The new holder replaces pangleAd before loadAd, so an
     * earlier ad is no longer reachable through it. The listener is stored so showInterstitial can
     * attach it later.
     */
    public static final void _access$load(PangleInterstitialAdapter adapter, Context context, PangleIdentifiers requestIdentifiers,
            String bidIdentifier, MediatedInterstitialAdapterListener listener) {
        PangleInterstitialHolder pangleInterstitialHolder;
        adapter.adEventHandler.getClass();
        adapter.pangleAd = pangleInterstitialHolder = new PangleInterstitialHolder();
        String placementId = requestIdentifiers.placementId;
        InterstitialListenerHolder listenerHolder = new InterstitialListenerHolder(listener, adapter.errorMapper);
        PAGInterstitialRequest adRequest = new PAGInterstitialRequest();
        if (bidIdentifier != null) {
            adRequest.setAdString(bidIdentifier);
        }
        PangleInterstitialListener adListener = new PangleInterstitialListener(listenerHolder,
                new PangleInterstitialAdSetter(pangleInterstitialHolder));
        pangleInterstitialHolder.adListener = adListener;
        PAGInterstitialAd.loadAd(placementId, adRequest, adListener);
    }

    @Override
    public boolean isLoaded() {
        PangleInterstitialHolder interstitialAd = this.pangleAd;
        // True only when both the holder and its ad exist; a holder whose load is still pending
        // returns false.
        return interstitialAd != null && interstitialAd.ad != null;
    }

    @Override
    public @NotNull MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.buildAdapterInfo();
    }

    public @Nullable MediatedAdObject getAdObject() {
        PAGInterstitialAd pagInterstitialAd;
        PangleInterstitialHolder pangleInterstitialHolder;
        MediatedAdObject adObject;
        PangleIdentifiers requestIdentifiers;
        String placementId;
        // With no holder or no ad, the method returns null instead of an object.
        pagInterstitialAd = (pangleInterstitialHolder = this.pangleAd) != null ? pangleInterstitialHolder.ad : null;
        if (pagInterstitialAd != null) {
            MediatedAdObjectInfo.Builder adObjectInfoBuilder = new MediatedAdObjectInfo.Builder();
            // The ad unit id is null if requestInfo is null, for example after a later load call
            // whose identifiers were missing.
            placementId = (requestIdentifiers = this.requestInfo) != null ? requestIdentifiers.placementId : null;
            adObject = new MediatedAdObject(pagInterstitialAd, adObjectInfoBuilder.setAdUnitId(placementId).build());
        } else {
            adObject = null;
        }
        return adObject;
    }

    @Override
    public void showInterstitial(@NotNull Activity activityContext) {
        PAGInterstitialAd pagInterstitialAd;
        PangleInterstitialHolder interstitialAd;
        PangleInterstitialListener pagInterstitialAdListener;
        interstitialAd = this.pangleAd;
        // Does nothing if the holder, the ad or the stored listener is missing. The listener is
        // attached right before show, so interaction events reach it.
        if (interstitialAd != null && (pagInterstitialAd = interstitialAd.ad) != null && (pagInterstitialAdListener = interstitialAd.adListener) != null) {
            pagInterstitialAd.setAdInteractionListener(pagInterstitialAdListener);
            pagInterstitialAd.show(activityContext);
        }
    }

    @Override
    public void onInvalidate() {
        PangleInterstitialHolder interstitialAd = this.pangleAd;
        if (interstitialAd != null) {
            // The listener is dropped from the holder and detached from the ad before the ad
            // reference is cleared, so the ad keeps no listener from this adapter.
            interstitialAd.adListener = null;
            PAGInterstitialAd pagInterstitialAd = interstitialAd.ad;
            if (pagInterstitialAd != null) {
                pagInterstitialAd.setAdInteractionListener(null);
            }
            interstitialAd.ad = null;
        }
        this.pangleAd = null;
    }

    @Override
    public @Nullable Object initialize(@NotNull Context context, @NotNull Map<String, String> extras, @NotNull Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return initialize$suspendImpl(this, context, extras, continuation);
    }

    @Override
    public void loadInterstitial(@NotNull Context context, @NotNull final MediatedInterstitialAdapterListener listener, @NotNull Map<String, ?> dataExtras, @NotNull Map<String, String> consentExtras) {
        try {
            PangleRequestData requestParams = new PangleRequestData(dataExtras, consentExtras);
            PangleIdentifiers requestIdentifiers = requestParams.getIdentifiers();
            this.requestInfo = requestIdentifiers;
            // Missing identifiers are reported at once as the invalid-parameters error, and no
            // initialization starts.
            if (requestIdentifiers == null) {
                listener.onInterstitialFailedToLoad(PangleErrorMapper.invalidParamsError(this.errorMapper));
            } else {
                InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(requestParams, this, context, requestIdentifiers, listener);
                // The ad load itself happens only when the callback's onReady runs.
                this.bidderTokenLoader.launchInit(context, interstitialLoadCallback, requestParams.getUserConsent(), requestIdentifiers.appId);
            }
        } catch (Throwable throwable) {
            // Any exception thrown while parsing or starting initialization is reported as
            // category 1, with its message or "Unknown reason" when the message is null.
            String message = throwable.getMessage();
            if (message == null) {
                message = "Unknown reason";
            }
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(1, message));
        }
    }

    @Override
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> extras, @NotNull MediatedBidderTokenLoadListener listener) {
        // Passes everything to the collector, with null as the final argument.
        this.bidderTokenHelper.collectBidderToken(context, extras, listener, null);
    }
}
