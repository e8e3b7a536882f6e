/*
 * Adapts Mintegral splash load callbacks to an app-open event listener. A successful load reports
 * the ad as loaded, and a failed load passes the network's message on as the failure reason; the
 * zoom-out support callback is ignored.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;

public final class AppOpenLoadListener implements MBSplashLoadListener {
    public final AppOpenAdEventListener delegate;

    public final void isSupportZoomOut(MBridgeIds ids, boolean b) {
    }

    public AppOpenLoadListener(AppOpenAdEventForwarder forwarder) {
        this.delegate = forwarder;
    }

    public final void onLoadSuccessed(MBridgeIds ids, int value) {
        delegate.onAppOpenAdLoaded();
    }

    public final void onLoadFailed(MBridgeIds ids, String message, int value) {
        delegate.onAppOpenAdFailedToLoad(message);
    }
}
