// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.privacy.model;

public final class COPPA extends DataUseConsent {
    public COPPA(boolean isChildDirected) {
        super("coppa", isChildDirected);
    }
}
