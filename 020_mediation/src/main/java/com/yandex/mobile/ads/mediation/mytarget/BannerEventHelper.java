package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Banner event helper
 */

public final class BannerEventHelper
{

    /**
     * Holds no state. The banner adapter only dereferences it before building listener holders.
     */
    public BannerEventHelper() {
    }
}
