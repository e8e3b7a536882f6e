// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine;

import com.appharbr.sdk.engine.adformat.AdFormat;

/** What the scanner is asked to analyse: the network's ad object, its format, network and ad unit. */
public final class AdAnalysisParameters {
    private final Object adObject;
    private final AdFormat adFormat;
    private final AdSdk adSdk;
    private final String unitId;

    public AdAnalysisParameters(Object adObject, AdFormat adFormat, AdSdk adSdk, String unitId) {
        this.adObject = adObject;
        this.adFormat = adFormat;
        this.adSdk = adSdk;
        this.unitId = unitId;
    }

    public Object getAdObject() { return adObject; }

    public AdFormat getAdFormat() { return adFormat; }

    public AdSdk getAdSdk() { return adSdk; }

    public String getUnitId() { return unitId; }
}
