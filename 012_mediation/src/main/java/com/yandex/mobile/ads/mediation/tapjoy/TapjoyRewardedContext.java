/*
 * Pairs the rewarded adapter listener with an error-message object. The rewarded placement
 * listener reads the listener from here to report each event.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class TapjoyRewardedContext {
    public final MediatedRewardedAdapterListener listener;
    public final TapjoyErrorMessages errorMessages;

    public TapjoyRewardedContext(MediatedRewardedAdapterListener listener,
                          TapjoyErrorMessages errorMessages) {
        this.listener = listener;
        this.errorMessages = errorMessages;
    }
}
