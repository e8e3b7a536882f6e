// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

public final class Banners {
    private Banners() {}

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) { return Vungle.canPlayAd(placementId); }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        if (!Vungle.loaded.remove(placementId)) {
            return null;
        }
        return new VungleBanner(Vungle.appContext, placementId, size, callback);
    }
}
