/*
 * Bundles the two request maps, typed extras and string parameters, so size resolution can read
 * both.
 */
package com.yandex.mobile.ads.mediation.appnext;

import java.util.Map;

public final class AdRequestParams {

    public final Map extras;

    public final Map stringParams;

    public AdRequestParams(Map extras, Map stringParams) {
        this.extras = extras;
        this.stringParams = stringParams;
    }
}
