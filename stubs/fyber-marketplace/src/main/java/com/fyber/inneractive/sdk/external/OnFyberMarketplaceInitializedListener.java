// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    void onFyberMarketplaceInitialized(FyberInitStatus status);

    enum FyberInitStatus { SUCCESSFULLY, INVALID_APP_ID, FAILED_NO_KITS_DETECTED, FAILED }
}
