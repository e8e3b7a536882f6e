/*
 * Forwards Pangle app-open show, click and dismiss events to the mediation listener kept in the
 * shared holder. Each callback reads the holder's parameters at the time of the event, and while
 * they are null the event is dropped.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

public final class PangleAppOpenInteractionListener implements PAGAppOpenAdInteractionListener {
    public final PangleAppOpenHolder adHolder;

    public PangleAppOpenInteractionListener(PangleAppOpenHolder adHolder) {
        this.adHolder = adHolder;
    }

    /**
     * A show counts as both an impression and a shown event. The holder is read again before the
     * second call, so if the impression callback clears the parameters, the shown event is
     * skipped.
     */
    @Override
    public void onAdShowed() {
        AppOpenParams parameters = this.adHolder.listener;
          
        if (parameters != null) {
            parameters.appOpenListener.onAdImpression();
        }

        AppOpenParams parameters2 = this.adHolder.listener;
          
        if (parameters2 != null) {
            parameters2.appOpenListener.onAppOpenAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        AppOpenParams parameters = this.adHolder.listener;

        // A click is reported as a click and then as leaving the application, in that order.
        if (parameters != null) {
            parameters.appOpenListener.onAppOpenAdClicked();
            parameters.appOpenListener.onAppOpenAdLeftApplication();
        }
    }

    @Override
    public void onAdDismissed() {
        AppOpenParams parameters = this.adHolder.listener;

        if (parameters != null) {
            parameters.appOpenListener.onAppOpenAdDismissed();
        }
    }
}
