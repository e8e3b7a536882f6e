/*
 * Waits for Pangle SDK initialization and then starts a rewarded ad load with the stored
 * identifiers, bid and listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedLoadAction implements LoadCallback {
    @NonNull
    public final PangleRewardedAdapterBase loader;

    @NonNull
    public final Context context;

    @NonNull
    public final PangleIdentifiers params;

    @NonNull
    public final PangleRequestData extras;

    @NonNull
    public final MediatedRewardedAdapterListener listener;

    public RewardedLoadAction(
            @NonNull PangleRewardedAdapterBase pangleRewardedAdapterBase,
            @NonNull Context context,
            @NonNull PangleIdentifiers params,
            @NonNull PangleRequestData extras,
            @NonNull MediatedRewardedAdapterListener listener) {
        this.loader = pangleRewardedAdapterBase;
        this.context = context;
        this.params = params;
        this.extras = extras;
        this.listener = listener;
    }

    /**
     * On success it loads through the adapter, taking the bid id from the request data at this
     * point rather than when the action was built.
     */
    @Override
    public void onReady() {
        loader.load(
                context,
                params,
                extras.getBidId(),
                listener
        );
    }

    /**
     * An initialization failure is mapped by the adapter's error mapper and reported as a rewarded
     * load failure, so no load starts.
     */
    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        this.listener.onRewardedAdFailedToLoad(
                this.loader.errorMapper.mapPangleError(errorCode, errorMessage)
        );
    }
}
