/*
 * Holds a loaded rewarded ad together with the callback that is attached to it when the ad is
 * shown.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

public final class RewardedAdHolder {

    @Nullable
    public PAGRewardedAd ad;

    @Nullable
    public RewardedAdCallback interaction;

    /**
     * Detaches the interaction listener before dropping the ad, so no further events reach the
     * callback.
     */
    public void destroy() {
        if (ad != null) {
            ad.setAdInteractionListener(null);
        }
        ad = null;
    }

    /**
     * The listener is attached only at show time; when no ad is held, nothing is shown and no
     * event is sent.
     */
    public void tryShow(Activity activity) {
        if (ad != null) {
            ad.setAdInteractionListener(interaction);
            ad.show(activity);
        }
    }
}
