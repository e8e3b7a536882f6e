// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    private final Builder b;

    private NativeAdOptions(Builder builder) { b = builder; }

    public int getAdChoicesPlacement() { return b.adChoicesPlacement; }

    public int getMediaAspectRatio() { return b.mediaAspectRatio; }

    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
        /**
         * These two flags are stored but never read, so unlike the SDK the served ad always
         * carries one image with its drawable.
         */
        private boolean returnUrlsForImageAssets;
        private boolean requestMultipleImages;

        public Builder setAdChoicesPlacement(int placement) { adChoicesPlacement = placement; return this; }

        public Builder setMediaAspectRatio(int ratio) { mediaAspectRatio = ratio; return this; }

        public Builder setReturnUrlsForImageAssets(boolean value) { returnUrlsForImageAssets = value; return this; }

        public Builder setRequestMultipleImages(boolean value) { requestMultipleImages = value; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
