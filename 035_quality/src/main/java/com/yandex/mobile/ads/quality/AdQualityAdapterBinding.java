package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.adapter.AdQualityAdapterManager;

/**
 * Binds an [AdQualityAdapterManager] to an [AdFormatMapper] and exposes them as
 * an [AdQualityAdapter].
 */
public final class AdQualityAdapterBinding implements AdQualityAdapter {
    /**
     * Both references are fixed at construction; AdQualityManagerFactory builds every binding with
     * fresh instances of each.
     */
    public final AdQualityAdapterManager adapterManager;
    public final AdFormatMapper formatMapper;

    public AdQualityAdapterBinding(AdQualityAdapterManager adapterManager, AdFormatMapper formatMapper) {
        this.adapterManager = adapterManager;
        this.formatMapper = formatMapper;
    }
}
