/*
 * Translates myTarget view callbacks into calls on the mediation banner listener, using the error
 * factory it shares with the adapter. A successful load hands the view itself to the mediation
 * layer. A no-fill becomes a failed load with an invalid-request error. A click is reported as
 * both a click and leaving the application, and show events are not forwarded.
 */
package com.yandex.mobile.ads.mediation.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;

class MyTargetViewListenerAdapter implements MyTargetView.MyTargetViewListener {

    @NonNull
    private final MediatedBannerAdapter.MediatedBannerAdapterListener mediatedBannerAdapterListener;
    @NonNull
    private final MediatedErrorFactory errorFactory;

    MyTargetViewListenerAdapter(
            @NonNull MediatedBannerAdapter.MediatedBannerAdapterListener mediatedBannerAdapterListener,
            @NonNull MediatedErrorFactory errorFactory
    ) {

        this.mediatedBannerAdapterListener = mediatedBannerAdapterListener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onLoad(@Nullable MyTargetView myTargetView) {
        // Without a view there is nothing to display, so a null view is turned into a failed load
        // with error code 2 rather than a loaded ad.
        if (myTargetView != null) {
            mediatedBannerAdapterListener.onAdLoaded(myTargetView);
        } else {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                    errorFactory.createInvalidRequestError("Failed to show ad")
            );
        }
    }

    @Override
    public void onNoAd(@Nullable String reason, @Nullable MyTargetView myTargetView) {
        // The no-fill message and code come from the error factory; myTarget's reason is appended
        // only when it is non-null.
        AdRequestError adRequestError = errorFactory.createErrorWithReason("No fill", reason);
        mediatedBannerAdapterListener.onAdFailedToLoad(adRequestError);
    }

    /**
     * Impressions are not forwarded, so this callback is deliberately left empty.
     */
    @Override
    public void onShow(@NonNull MyTargetView myTargetView) {
    }

    @Override
    public void onClick(@Nullable MyTargetView myTargetView) {
        // Each click produces both calls, the click first.
        mediatedBannerAdapterListener.onAdClicked();
        mediatedBannerAdapterListener.onAdLeftApplication();
    }
}
