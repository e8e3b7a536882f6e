/*
 * Holds one SdkConfig reference, fixed at construction.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralConfigHolder {
    public final SdkConfig config;

    public MintegralConfigHolder(SdkConfig config) {
        this.config = config;
    }
}
