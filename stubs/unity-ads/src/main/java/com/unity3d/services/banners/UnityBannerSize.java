// Stand-in for the Unity Ads SDK 4.x (com.unity3d.services.banners.UnityBannerSize): a banner size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
