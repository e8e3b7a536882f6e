// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

public final class BidTokenProvider {
    /** A token for the app the SDK was initialized with; null before initialization. */
    public static String getBidderToken() {
        String app = InneractiveAdManager.appId;
        return app == null ? null : "dt-token-" + app;
    }
}
