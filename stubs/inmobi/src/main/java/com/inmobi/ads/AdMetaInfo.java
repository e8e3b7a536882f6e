// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.ads;

public final class AdMetaInfo {
    private final long placementId;

    public AdMetaInfo(long placementId) {
        this.placementId = placementId;
    }

    public long getPlacementId() {
        return placementId;
    }
}
