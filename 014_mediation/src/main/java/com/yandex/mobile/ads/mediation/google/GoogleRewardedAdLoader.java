/*
 * Loads and shows one Google rewarded ad at a time. load builds the AdRequest from the request
 * extras and wires a load callback and a full-screen callback to one shared
 * GoogleRewardedEarnedListener. It keeps that listener and then starts RewardedAd.load. show does
 * nothing unless both rewardedAd and the listener are set, and destroy clears both, which also
 * makes isReady false.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Default {@link GoogleRewardedAd} implementation that uses the Google Mobile Ads API.
 */
public final class GoogleRewardedAdLoader implements GoogleRewardedAd {
    public final Context context;
    public final AdRequestBuilder requestFactory;
    public final AdUnitFlags privacyController;
    /**
     * Read by getRewardedAd, isReady and show; load itself does not assign it.
     */
    public RewardedAd rewardedAd;
    public GoogleRewardedEarnedListener rewardedListener;

    public GoogleRewardedAdLoader(Context context, AdRequestBuilder requestFactory, AdUnitFlags privacyController) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.privacyController = privacyController;
    }

    @Override
    public final RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    @Override
    public final boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public final void load(GoogleRewardedRequest request, GoogleRewardedListenerHolder callbacks) {
        AdRequest adRequest = AdRequestBuilder.build(
                new RequestParamsWithExtras(
                        request.contentUrl,
                        request.contextTags,
                        request.userConsent
                )
        );
        AdUnitFlags.apply(request.isAgeRestricted);

        // Load and full screen callbacks share one listener
        GoogleRewardedLoadCallback rewardedLoadCallback = new GoogleRewardedLoadCallback();
        GoogleFullScreenCallback fullScreenCallback = new GoogleFullScreenCallback();
        // The callback wrapper receives this loader along with the full-screen callback, and it
        // becomes the listener's onLoaded function.
        GoogleRewardedEarnedListener listener = new GoogleRewardedEarnedListener(
                callbacks,
                new GoogleRewardedCallbackWrapper(fullScreenCallback, this)
        );
        rewardedLoadCallback.rewardedListener = listener;
        fullScreenCallback.rewardedListener = listener;
        // Kept so that show can pass the same object as the reward listener; each load replaces
        // the previous one.
        this.rewardedListener = listener;
        // Asynchronous; the result arrives in rewardedLoadCallback after this method returns.
        RewardedAd.load(context, request.adUnitId, adRequest, rewardedLoadCallback);
    }

    @Override
    public final void show(Activity activity) {
        RewardedAd ad = this.rewardedAd;
        if (ad == null) {
            return;
        }
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener == null) {
            return;
        }
        // The shared listener is also the OnUserEarnedRewardListener, so an earned reward reaches
        // the mediation listener through it.
        ad.show(activity, listener);
    }

    @Override
    public final void destroy() {
        // After this, show returns early and isReady reports false until rewardedAd is set again.
        rewardedListener = null;
        rewardedAd = null;
    }
}
