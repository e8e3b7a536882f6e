/*
 * Adapts the SDK's InterstitialAd to the mediation interstitial contract. loadInterstitial reads
 * the slot id and optional bidding data from the request extras, applies consent and custom
 * parameters, and builds the ad with a MyTargetInterstitialListener that forwards SDK events to
 * the mediation listener. It then loads either from the bid or by slot alone. The listener and ad
 * fields are shared state: isLoaded reads the listener's flag, showInterstitial uses the ad, and
 * onInvalidate detaches and destroys the ad. Bidder tokens come from a helper that does not depend
 * on any loaded ad.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.BidderTokenLoaderHelper;
import com.yandex.mobile.ads.mediation.base.MediatedCustomParamsApplier;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;
import com.yandex.mobile.ads.mediation.base.MediatedPrivacyConfigurator;
import com.yandex.mobile.ads.mediation.base.MediatedRequestParams;

import java.util.Map;

public class MyTargetInterstitialAdapter extends MediatedInterstitialAdapter implements
        MediatedBidderTokenLoader {

    @NonNull
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();

    @NonNull
    private final MediatedPrivacyConfigurator parametersConfigurer =
            new MediatedPrivacyConfigurator();

    @NonNull
    private final MediatedAdapterInfoProvider adapterInfoProvider =
            new MediatedAdapterInfoProvider();

    @Nullable
    private MyTargetInterstitialListener listener;

    @Nullable
    private InterstitialAd interstitialAd;

    @NonNull
    private final BidderTokenLoaderHelper bidderTokenLoader = new BidderTokenLoaderHelper();

    MyTargetInterstitialAdapter() {}

    @Override
    public boolean isLoaded() {
        // Copied to a local so that onInvalidate clearing the field cannot null it between the
        // check and the call.
        final MyTargetInterstitialListener currentListener = listener;
        return currentListener != null && currentListener.isLoaded();
    }

    @Override
    public void loadInterstitial(@NonNull final Context context,
                                 @NonNull final MediatedInterstitialAdapterListener adapterListener,
                                 @NonNull final Map<String, Object> localExtras,
                                 @NonNull final Map<String, String> serverExtras) {

        try {
            final MediatedRequestParams requestParams = new MediatedRequestParams(
                    localExtras, serverExtras);
            final Integer slotId = requestParams.getSlotId();

            // A missing slot id fails at once with an invalid-request error, before any listener
            // or ad is created, so the fields from an earlier load are left as they were.
            if (slotId == null) {
                adapterListener.onInterstitialFailedToLoad(
                        errorFactory.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            // The listener must exist before the ad so it can be attached ahead of loading; a new
            // listener starts with loaded false, so isLoaded resets for this request.
            listener = new MyTargetInterstitialListener(adapterListener, errorFactory);
            parametersConfigurer.applyUserConsent(requestParams);

            final MediatedCustomParamsApplier customParamsApplier =
                    new MediatedCustomParamsApplier(requestParams);

            interstitialAd = new InterstitialAd(slotId, context);
            interstitialAd.useExoPlayer(false);
            interstitialAd.setListener(listener);

            // Custom parameters are written into the ad's own parameter object, so they have to be
            // applied before load or loadFromBid sends the request.
            customParamsApplier.applyCustomParams(interstitialAd.getCustomParams());
            final String biddingData = requestParams.getBiddingData();

            // Bidding data switches the request to loadFromBid; without it the ad loads by slot id
            // alone.
            if (biddingData != null) {
                interstitialAd.loadFromBid(biddingData);
            } else {
                interstitialAd.load();
            }
        } catch (Exception ex) {
            // Any exception while parsing the extras, building or loading is reported as an
            // internal error carrying the exception message, which may be null.
            adapterListener.onInterstitialFailedToLoad(errorFactory.createInternalError(ex.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // Clearing the listener first makes isLoaded false at once; detaching it from the ad
        // before destroy keeps later SDK callbacks from reaching the mediation listener.
        listener = null;
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
    }

    @Override
    public void showInterstitial() {
        // Does nothing if no load got far enough to create the ad.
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
    public void loadBidderToken(@NonNull Context context, @NonNull Map<String, String> extras,
                                @NonNull MediatedBidderTokenLoadListener listener) {
        // The extras map is not used; only the context and listener reach the helper.
        bidderTokenLoader.loadBidderToken(context, listener);
    }
}
