// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model;

public final class AdQualityVerifierAdapterInfo {
    private final String adapterVersion;
    private final String verifierName;
    private final String verifierSdkVersion;

    private AdQualityVerifierAdapterInfo(Builder builder) {
        adapterVersion = builder.adapterVersion;
        verifierName = builder.verifierName;
        verifierSdkVersion = builder.verifierSdkVersion;
    }

    public String getAdapterVersion() { return adapterVersion; }

    public String getVerifierName() { return verifierName; }

    public String getVerifierSdkVersion() { return verifierSdkVersion; }

    @Override
    public String toString() {
        return "AdQualityVerifierAdapterInfo(adapterVersion=" + adapterVersion + ", verifierName=" + verifierName
                + ", verifierSdkVersion=" + verifierSdkVersion + ")";
    }

    public static final class Builder {
        private String adapterVersion;
        private String verifierName;
        private String verifierSdkVersion;

        public Builder setAdapterVersion(String v) { adapterVersion = v; return this; }

        public Builder setVerifierName(String v) { verifierName = v; return this; }

        public Builder setVerifierSdkVersion(String v) { verifierSdkVersion = v; return this; }

        public AdQualityVerifierAdapterInfo build() { return new AdQualityVerifierAdapterInfo(this); }
    }
}
