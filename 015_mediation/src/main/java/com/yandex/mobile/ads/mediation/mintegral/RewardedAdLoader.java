/*
 * Initialization callback for one rewarded request. Once the Mintegral SDK is ready, it works out
 * the mute flag and bid id and starts the rewarded load.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

public final class RewardedAdLoader implements InitializationCallback {
    public final MintegralParams requestData;
    public final MintegralRewardedAdapter rewardedLoader;
    public final Context context;
    public final MintegralIdentifiers params;
    public final MediatedRewardedAdapterListener listener;

    public RewardedAdLoader(MintegralParams request, MintegralRewardedAdapter loader, Context ctx, MintegralIdentifiers p, MediatedRewardedAdapterListener l) {
        this.requestData = request;
        this.rewardedLoader = loader;
        this.context = ctx;
        this.params = p;
        this.listener = l;
    }

    @Override
    public void onSuccess() {
        Map<String, String> config = requestData.config;
        // Sound is on only when ad_sound_enabled parses as true, ignoring case. A missing key
        // gives null, parseBoolean returns false, and the ad loads muted.
        boolean muted = !Boolean.parseBoolean(config.get("ad_sound_enabled"));
        String bid = requestData.getBidId();
        MintegralRewardedAdapter.load(rewardedLoader, context, params, bid, muted, listener);
    }

    @Override
    public void onFailure(String error) {
        if (error == null) {
            error = "Failed to initialize Mintegral SDK";
        }
        // A null SDK error becomes a default message, reported with code 2 through
        // onRewardedAdFailedToLoad.
        listener.onRewardedAdFailedToLoad(new MediatedAdRequestError(2, error));
    }
}
