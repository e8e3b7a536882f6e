// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead;

public final class NativeAdOptions {
    private final NativeAdListener loadListener;

    private NativeAdOptions(NativeAdListener loadListener) { this.loadListener = loadListener; }

    public NativeAdListener getLoadListener() { return loadListener; }

    public static final class Builder {
        private NativeAdListener loadListener;

        public Builder setLoadListener(NativeAdListener loadListener) { this.loadListener = loadListener; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(loadListener); }
    }
}
