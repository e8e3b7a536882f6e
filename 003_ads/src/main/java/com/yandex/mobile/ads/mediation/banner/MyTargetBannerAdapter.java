/*
 * Loads one myTarget banner for the mediation layer. loadBanner wraps both extras maps in
 * MediatedRequestParams and takes the slot id and ad size from them, failing fast when either is
 * missing. It then applies consent and builds a MyTargetView that reports back through
 * MyTargetViewListenerAdapter. The view loads from a bid when bidding data exists and with a plain
 * load otherwise. onInvalidate tears that view down, and bidder tokens are produced by
 * BidderTokenLoaderHelper.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.MyTargetView;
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

public class MyTargetBannerAdapter extends MediatedBannerAdapter implements MediatedBidderTokenLoader {

    @NonNull
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();
    @NonNull
    private final MediatedPrivacyConfigurator privacyConfigurator = new MediatedPrivacyConfigurator();
    @NonNull
    private final MediatedAdapterInfoProvider adapterInfoProvider = new MediatedAdapterInfoProvider();
    @NonNull
    private final MyTargetAdSizeSelector adSizeSelector = new MyTargetAdSizeSelector();
    @NonNull
    private final BidderTokenLoaderHelper bidderTokenLoader = new BidderTokenLoaderHelper();

    /**
     * Assigned only in loadBanner, and kept so onInvalidate can release it; a later loadBanner
     * call replaces the reference.
     */
    @Nullable
    private MyTargetView myTargetView;

    MyTargetBannerAdapter() {
    }

    @Override
    void loadBanner(
            @NonNull Context context,
            @NonNull MediatedBannerAdapterListener mediatedBannerAdapterListener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras
    ) {
        // Any exception thrown while building or configuring the request is reported to the
        // listener as an internal error instead of reaching the caller.
        try {
            MediatedRequestParams requestParams = new MediatedRequestParams(localExtras, serverExtras);
            Integer slotId = requestParams.getSlotId();
            MyTargetView.AdSize adSize = adSizeSelector.selectSize(context, requestParams);
            // With no slot id or no usable size, no view is created and consent is not applied;
            // the listener gets a single invalid-request error.
            if (slotId == null || adSize == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                        errorFactory.createInvalidRequestError("Invalid ad request parameters")
                );
                return;
            }

            // Consent goes through a static myTarget call before the view is created and loaded.
            privacyConfigurator.applyUserConsent(requestParams);

            MediatedCustomParamsApplier customParamsApplier = new MediatedCustomParamsApplier(requestParams);

            myTargetView = new MyTargetView(context);
            myTargetView.setListener(new MyTargetViewListenerAdapter(mediatedBannerAdapterListener, errorFactory));
            myTargetView.setAdSize(adSize);
            myTargetView.setSlotId(slotId);
            myTargetView.setRefreshAd(false);
            // Custom targeting is written into the view's parameters before load, so the request
            // built by load or loadFromBid can include it.
            customParamsApplier.applyCustomParams(myTargetView.getCustomParams());

            // Non-null only when the server extras hold JSON with a usable bid_id, which selects
            // the bid-based load path.
            String biddingData = requestParams.getBiddingData();
            if (biddingData != null) {
                myTargetView.loadFromBid(biddingData);
            } else {
                myTargetView.load();
            }
        } catch (Exception e) {
            mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        if (myTargetView != null) {
            // The listener is cleared before destroy, so no further callbacks from this view reach
            // the mediation listener.
            myTargetView.setListener(null);
            myTargetView.destroy();
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override
    public void loadBidderToken(
            @NonNull Context context,
            @NonNull Map<String, String> extras,
            @NonNull MediatedBidderTokenLoadListener listener
    ) {
        // The extras map is not used; the helper reports to the listener from its own background
        // thread.
        bidderTokenLoader.loadBidderToken(context, listener);
    }
}
