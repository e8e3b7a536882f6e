package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.adformat.AdFormat;
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType;

/**
 * Converts a supported [AdQualityVerifierAdType] into the SDK specific [AdFormat], and back.
 *
 * @return the mapped [AdFormat] or `null` when the ad type is not supported.
 */
public final class AdFormatMapper {

    /**
     * A null type throws NullPointerException from the switch; any constant other than the four
     * listed maps to null.
     */
    public AdFormat toAdFormat(AdQualityVerifierAdType type) {
        switch (type) {
            case BANNER:
                return AdFormat.BANNER;
            case INTERSTITIAL:
                return AdFormat.INTERSTITIAL;
            case REWARDED:
                return AdFormat.REWARDED;
            case NATIVE:
                return AdFormat.NATIVE;
            default:
                return null;
        }
    }

    public AdQualityVerifierAdType toAdType(AdFormat format) {
        switch (format) {
            case BANNER:
                return AdQualityVerifierAdType.BANNER;
            case INTERSTITIAL:
                return AdQualityVerifierAdType.INTERSTITIAL;
            case REWARDED:
                return AdQualityVerifierAdType.REWARDED;
            case NATIVE:
                return AdQualityVerifierAdType.NATIVE;
            default:
                return null;
        }
    }
}
