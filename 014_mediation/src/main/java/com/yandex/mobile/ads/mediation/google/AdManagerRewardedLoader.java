/*
 * Loads and shows an Ad Manager rewarded ad through the SDK's RewardedAd. load creates a load
 * callback and a full-screen callback that share one RewardedEarnedListener. That listener is kept
 * in callbacks and also serves as the reward listener passed to show. show needs both a non-null
 * ad and non-null callbacks. This class never assigns ad itself and only clears it in destroy.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdManagerRewardedLoader implements GoogleRewardedAd {

    public final Context context;

    public final AdRequestBuilder requestBuilder;

    public final AdUnitFlags adUnitFlags;

    public RewardedAd ad;

    public RewardedEarnedListener callbacks;

    public AdManagerRewardedLoader(Context context,
                                   AdRequestBuilder requestBuilder,
                                   AdUnitFlags adUnitFlags) {
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.adUnitFlags = adUnitFlags;
    }

    @Override
    public RewardedAd getRewardedAd() {
        return ad;
    }

    @Override
    public boolean isReady() {
        // Depends only on ad; destroy clears ad together with callbacks.
        return ad != null;
    }

    @Override
    public void load(GoogleRewardedRequest request,
                     GoogleRewardedListenerHolder listener) {
        final DefaultRequestParams params = new DefaultRequestParams(request.contentUrl, request.contextTags, request.userConsent);

        final AdManagerAdRequest adRequest = (AdManagerAdRequest) AdRequestBuilder.build(params);

        AdUnitFlags.apply(request.isAgeRestricted);

        final RewardedLoadCallback adManagerCallback = new RewardedLoadCallback();
        final RewardedContentCallback adManagerContentCallback = new RewardedContentCallback();

        // The loaded handler is given the content callback and this loader; the load callback
        // calls it with the loaded ad before notifying the listener.
        final RewardedEarnedListener callbacks = new RewardedEarnedListener(listener, new RewardedLoadedHandler(adManagerContentCallback, this));

        // Both callbacks get the shared holder before RewardedAd.load starts, since a callback
        // whose holder is null ignores the event.
        adManagerCallback.callbackHolder = callbacks;
        adManagerContentCallback.callbackHolder = callbacks;

        // Each load replaces the stored listener, so a later show reports to the listener of the
        // most recent load.
        this.callbacks = callbacks;

        RewardedAd.load(context, request.adUnitId, adRequest, adManagerCallback);
    }

    @Override
    public void show(Activity activity) {
        final RewardedAd ad = this.ad;
        if (ad == null) {
            return;
        }

        final RewardedEarnedListener callbacks = this.callbacks;
        // After destroy the callbacks are null, so show returns without showing an ad.
        if (callbacks == null) {
            return;
        }

        ad.show(activity, callbacks);
    }

    @Override
    public void destroy() {
        this.callbacks = null;
        this.ad = null;
    }
}
