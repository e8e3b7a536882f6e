// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.banners;

public class BannerAdRequest {
    private boolean autoPlay;
    private boolean mute;

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerAdRequest setMute(boolean mute) {
        this.mute = mute;
        return this;
    }
}
