// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine.listeners;

import com.appharbr.sdk.engine.AdBlockReason;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

public final class AdIncidentInfo {
    private final Object view;
    private final AdFormat adFormat;
    private final String unitId;
    private final AdSdk adNetwork;
    private final String creativeId;
    private final AdBlockReason[] blockReasons;
    private final AdBlockReason[] reportReasons;

    public AdIncidentInfo(Object view, AdFormat adFormat, String unitId, AdSdk adNetwork, String creativeId,
            AdBlockReason[] blockReasons, AdBlockReason[] reportReasons) {
        this.view = view;
        this.adFormat = adFormat;
        this.unitId = unitId;
        this.adNetwork = adNetwork;
        this.creativeId = creativeId;
        this.blockReasons = blockReasons;
        this.reportReasons = reportReasons;
    }

    public Object getView() { return view; }

    public AdFormat getAdFormat() { return adFormat; }

    public String getUnitId() { return unitId; }

    public AdSdk getAdNetwork() { return adNetwork; }

    public String getCreativeId() { return creativeId; }

    public AdBlockReason[] getBlockReasons() { return blockReasons; }

    public AdBlockReason[] getReportReasons() { return reportReasons; }
}
