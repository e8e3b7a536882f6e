// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

/** One ad placement: a request by spot id or a load of bid markup fills it, and its unit controller then shows it. */
public class InneractiveAdSpot {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InneractiveUnitController controller;
    private RequestListener listener;
    private boolean ready;

    public void addUnitController(InneractiveUnitController controller) {
        this.controller = controller;
        controller.spot = this;
    }

    public InneractiveUnitController getSelectedUnitController() { return ready ? controller : null; }

    public void setRequestListener(RequestListener listener) { this.listener = listener; }

    public void requestAd(InneractiveAdRequest request) { fill(request.getSpotId()); }

    public void loadAd(String markup) { fill(markup); }

    private void fill(String source) {
        main.post(() -> {
            if (listener == null) return;
            if (InneractiveAdManager.appId == null) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
            } else if (source == null || source.isEmpty()) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.INVALID_INPUT);
            } else {
                ready = true;
                listener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public boolean isReady() { return ready; }

    void consume() { ready = false; }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        ready = false;
    }

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);
        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }
}
