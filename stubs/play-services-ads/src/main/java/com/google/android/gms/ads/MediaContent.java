// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean hasVideoContent;
    private final float aspectRatio;

    public MediaContent(boolean hasVideoContent, float aspectRatio) {
        this.hasVideoContent = hasVideoContent;
        this.aspectRatio = aspectRatio;
    }

    public boolean hasVideoContent() { return hasVideoContent; }

    public float getAspectRatio() { return aspectRatio; }
}
