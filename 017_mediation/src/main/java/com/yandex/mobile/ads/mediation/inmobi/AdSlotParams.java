package com.yandex.mobile.ads.mediation.inmobi;

/**
 * Has no state. AdapterComponents keeps it as params.
 */
public final class AdSlotParams {


    public AdSlotParams() {

    }

}
