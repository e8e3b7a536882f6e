package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.adapter.AdQualityAdapterManager;

// Creates an AdQualityAdapterBinding from a new AdQualityAdapterManager and AdFormatMapper.
public final class AdQualityManagerFactory {
    /**
     * Every call builds new instances; nothing is shared between bindings.
     */
    public static AdQualityAdapterBinding create() {
        return new AdQualityAdapterBinding(new AdQualityAdapterManager(), new AdFormatMapper());
    }
}
