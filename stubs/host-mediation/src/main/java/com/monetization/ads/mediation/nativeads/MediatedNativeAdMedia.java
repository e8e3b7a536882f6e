// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads;

public final class MediatedNativeAdMedia {
    private final float aspectRatio;

    private MediatedNativeAdMedia(float aspectRatio) { this.aspectRatio = aspectRatio; }

    public float getAspectRatio() { return aspectRatio; }

    @Override
    public String toString() { return "Media(aspectRatio=" + aspectRatio + ")"; }

    public static final class Builder {
        private final float aspectRatio;

        public Builder(float aspectRatio) { this.aspectRatio = aspectRatio; }

        public MediatedNativeAdMedia build() { return new MediatedNativeAdMedia(aspectRatio); }
    }
}
