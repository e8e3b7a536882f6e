// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
    void onAdImpression(InneractiveAdSpot spot);
    void onAdClicked(InneractiveAdSpot spot);
    void onAdDismissed(InneractiveAdSpot spot);
    void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error);
    void onAdWillOpenExternalApp(InneractiveAdSpot spot);
    void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);
}
