/*
 * Forwards Mintegral splash show callbacks to an app-open event listener. A successful show
 * becomes shown plus impression events, and clicks, dismissals and show failures go to their
 * listener methods; tick and zoom-out callbacks are ignored.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

public final class AppOpenShowListener implements MBSplashShowListener {
    public final AppOpenAdEventListener delegate;

    public final void onAdTick(MBridgeIds ids, long value) {
    }

    public AppOpenShowListener(AppOpenAdEventForwarder forwarder) {
        this.delegate = forwarder;
    }

    public final void onShowSuccessed(MBridgeIds ids) {
        // Shown is reported before the impression, so the delegate always receives both events in
        // that order for each successful show.
        delegate.onAppOpenAdShown();
        delegate.onAdImpression();
    }

    public final void onShowFailed(MBridgeIds ids, String message) {
        delegate.onAppOpenAdDismissed();
    }

    public final void onAdClicked(MBridgeIds ids) {
        delegate.onAppOpenAdClicked();
    }

    public final void onDismiss(MBridgeIds ids, int value) {
        delegate.onAppOpenAdDismissed();
    }

    public final void onZoomOutPlayStart(MBridgeIds ids) {
    }

    public final void onZoomOutPlayFinish(MBridgeIds ids) {
    }
}
