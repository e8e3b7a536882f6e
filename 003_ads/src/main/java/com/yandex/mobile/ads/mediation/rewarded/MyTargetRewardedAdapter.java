/*
 * Mediation adapter that loads and shows rewarded ads through the SDK's InterstitialAd.
 * loadRewardedAd creates the ad together with a MyTargetRewardedAdListener, which then forwards
 * SDK events to the mediation listener. isLoaded and showRewardedAd act on those two fields, so
 * they only have an effect after a load with a valid slot id. onInvalidate detaches and destroys
 * the ad. Bidder tokens are served by delegating to a helper.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.BidderTokenLoaderHelper;
import com.yandex.mobile.ads.mediation.base.MediatedRequestParams;
import com.yandex.mobile.ads.mediation.base.MediatedPrivacyConfigurator;
import com.yandex.mobile.ads.mediation.base.MediatedCustomParamsApplier;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;

import java.util.Map;

public class MyTargetRewardedAdapter extends MediatedRewardedAdapter
        implements MediatedBidderTokenLoader {

    @NonNull
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();
    @NonNull
    private final MediatedPrivacyConfigurator extrasProcessor = new MediatedPrivacyConfigurator();
    @NonNull
    private final MediatedAdapterInfoProvider adapterInfoProvider = new MediatedAdapterInfoProvider();
    @NonNull
    private final BidderTokenLoaderHelper bidderTokenLoader = new BidderTokenLoaderHelper();
    /**
     * Replaced on every load and cleared by onInvalidate; its loaded flag backs isLoaded.
     */
    @Nullable
    private MyTargetRewardedAdListener rewardedListener;
    @Nullable
    private InterstitialAd interstitialAd;

    MyTargetRewardedAdapter() {}

    @Override
    boolean isLoaded() {
        // False before any load, after onInvalidate, and while the current request has not yet
        // reported onLoad.
        return rewardedListener != null && rewardedListener.isLoaded();
    }

    @Override
    void loadRewardedAd(@NonNull Context context,
                        @NonNull MediatedRewardedAdapterListener mediatedRewardedAdapterListener,
                        @NonNull Map<String, Object> localExtras,
                        @NonNull Map<String, String> serverExtras) {
        try {
            MediatedRequestParams mediatedRequestParams = new MediatedRequestParams(localExtras, serverExtras);
            // A missing slot id fails the request at once, before any SDK object is created.
            Integer slotId = mediatedRequestParams.getSlotId();
            if (slotId != null) {
                rewardedListener = new MyTargetRewardedAdListener(mediatedRewardedAdapterListener, errorFactory);
                // Consent is applied before the ad is created and loaded.
                extrasProcessor.applyUserConsent(mediatedRequestParams);
                MediatedCustomParamsApplier mediatedCustomParamsApplier = new MediatedCustomParamsApplier(mediatedRequestParams);
                interstitialAd = new InterstitialAd(slotId, context);
                interstitialAd.useExoPlayer(false);
                // The listener is attached before loading starts, so the load's result callbacks
                // reach the mediation listener.
                interstitialAd.setListener(rewardedListener);
                mediatedCustomParamsApplier.applyCustomParams(interstitialAd.getCustomParams());
                String biddingData = mediatedRequestParams.getBiddingData();
                // When bidding data is present the ad loads from that bid. Otherwise an ordinary
                // load for the slot runs.
                if (biddingData != null) {
                    interstitialAd.loadFromBid(biddingData);
                } else {
                    interstitialAd.load();
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidRequestError("Invalid ad request parameters"));
            }
        } catch (Exception e) {
            // Any exception while setting up or starting the load is reported as an internal error
            // carrying its message, rather than being thrown to the caller.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // Clearing the listener makes isLoaded return false. The ad's listener is unset before
        // destroy so that no further SDK events reach the mediation listener.
        rewardedListener = null;
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
    }

    @Override
    void showRewardedAd() {
        // Does nothing if no ad was created, for example when the slot id was missing.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override
    public void loadBidderToken(@NonNull Context context,
                                @NonNull Map<String, String> extras,
                                @NonNull MediatedBidderTokenLoadListener listener) {
        // The extras map is not used; the token comes from the helper alone.
        bidderTokenLoader.loadBidderToken(context, listener);
    }
}
