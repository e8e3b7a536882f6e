// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.model;

public final class MediatedAdObjectInfo {
    private final String adUnitId;
    private final String adId;

    private MediatedAdObjectInfo(Builder builder) {
        adUnitId = builder.adUnitId;
        adId = builder.adId;
    }

    public String getAdUnitId() { return adUnitId; }

    public String getAdId() { return adId; }

    @Override
    public String toString() { return "MediatedAdObjectInfo(adUnitId=" + adUnitId + ", adId=" + adId + ")"; }

    public static final class Builder {
        private String adUnitId;
        private String adId;

        public Builder setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }

        public Builder setAdId(String adId) { this.adId = adId; return this; }

        public MediatedAdObjectInfo build() { return new MediatedAdObjectInfo(this); }
    }
}
