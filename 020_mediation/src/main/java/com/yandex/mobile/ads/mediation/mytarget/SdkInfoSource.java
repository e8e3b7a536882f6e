package com.yandex.mobile.ads.mediation.mytarget;

/**
 * SDK Info Source
 */

public final class SdkInfoSource
{
    /**
     * Holds no state. AdapterInfoProvider only dereferences its instance.
     */
    public SdkInfoSource() {
    }
}
