package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

/**
 * SDK init callback that loads a banner ad once the SDK is ready.
 */
public final class BannerAdRequest implements SdkInitCallback {
   public final DtBannerAdapter adapter;
   public final DtRequestParams requestParams;
   public final Context context;
   public final SpotIds spotIds;
   public final MediatedBannerAdapterListener listener;

    public BannerAdRequest(
        @NonNull MediatedBannerAdapterListener listener,
        @NonNull DtBannerAdapter adapter,
        @NonNull DtRequestParams requestParams,
        @NonNull Context context,
        @Nullable SpotIds spotIds) {
        this.listener = listener;
        this.adapter = adapter;
        this.requestParams = requestParams;
        this.context = context;
        this.spotIds = spotIds;
    }

    /**
     * A fresh wrapper per load pairs the Yandex listener with the adapter's error factory. The
     * spot ids may be null and are passed through unchanged.
     */
    @Override
    public void onInitialized() {
        BannerListenerWrapper adListener = new BannerListenerWrapper(listener,
                adapter.errorFactory);

        String biddingId = requestParams.parseBiddingId();
        adapter.load(context, spotIds, biddingId, adListener);
    }

    @Override
    public void onInitFailed(@NonNull String message) {
        // Init failures use code 1, the same code as banner request failures.
        listener.onAdFailedToLoad(
            adapter.errorFactory.createError(1, message));

    }

}
