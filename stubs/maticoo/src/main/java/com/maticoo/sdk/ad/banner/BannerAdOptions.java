// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.banner;

public final class BannerAdOptions {
    private final String placementId;

    private BannerAdOptions(String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public static final class Builder {
        private final String placementId;
        private boolean canCloseAd;
        private boolean autoRefresh;

        public Builder(String placementId) { this.placementId = placementId; }

        public Builder setCanCloseAd(boolean canCloseAd) { this.canCloseAd = canCloseAd; return this; }

        public Builder setAutoRefresh(boolean autoRefresh) { this.autoRefresh = autoRefresh; return this; }

        public BannerAdOptions build() { return new BannerAdOptions(placementId); }
    }
}
