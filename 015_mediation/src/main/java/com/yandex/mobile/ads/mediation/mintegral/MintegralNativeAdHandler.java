/*
 * Adapts the SDK's non-bidding native handler to the shared native handler interface, passing the
 * map and context straight to the SDK constructor.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBNativeHandler;

import java.util.Map;

public final class MintegralNativeAdHandler extends MBNativeHandler implements MintegralNativeHandler {

    public MintegralNativeAdHandler(Map map, Context context) {
        super(map, context);
    }
}
