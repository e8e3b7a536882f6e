/*
 * Mutable holder that lets the app-open load and interaction callbacks share parameters and the
 * loaded ad.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;

public final class PangleAppOpenHolder {

    public AppOpenParams listener;
    public PAGAppOpenAd appOpenAd;

}
