/*
 * Keeps a banner state holder and a banner listener holder together so both can be handed out as
 * one object.
 */
package com.yandex.mobile.ads.mediation.maticoo;

public final class ComponentPair {
    public final BannerStateHolder adapterComponent;
    public final BannerListenerHolder sdkComponent;

    public ComponentPair(BannerStateHolder bannerStateHolder, BannerListenerHolder bannerListenerHolder) {
        this.adapterComponent = bannerStateHolder;
        this.sdkComponent = bannerListenerHolder;
    }
}
