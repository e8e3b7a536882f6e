/*
 * Groups the activity, a VungleNativeAdFactory and a NativeShowCallback that are passed around
 * together; all three fields are final and set only by the constructor.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.app.Activity;

public final class VungleShowParams {

    public final Activity activity;

    public final VungleNativeAdFactory adFactory;

    public final NativeShowCallback showCallback;

    public VungleShowParams(Activity activity, VungleNativeAdFactory vungleNativeAdFactory, NativeShowCallback showCallback) {
        this.activity = activity;
        this.adFactory = vungleNativeAdFactory;
        this.showCallback = showCallback;
    }
}
