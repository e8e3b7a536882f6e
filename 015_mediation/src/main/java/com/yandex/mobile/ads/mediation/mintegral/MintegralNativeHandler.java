/*
 * Common contract over the bidding and non-bidding native handlers: loading, release, listener
 * setup, and registering or unregistering an ad view with its clickable children.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.view.View;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;

public interface MintegralNativeHandler {

    boolean load();

    void release();

    void registerView(View view, List clickableViews, Campaign campaign);

    void unregisterView(View view, List clickableViews, Campaign campaign);

    void setAdListener(NativeListener.NativeAdListener nativeAdListener);
}
