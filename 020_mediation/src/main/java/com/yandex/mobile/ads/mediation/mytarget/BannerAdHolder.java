/*
 * Holds a banner view in a public mutable field; the constructor ignores all of its arguments, so
 * adView starts null.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.my.target.ads.MyTargetView;

public final class BannerAdHolder {
    public MyTargetView adView;

    public BannerAdHolder(Context context, MyTargetView.AdSize adSize, CustomParamsHelper sdkConfigurator, AdViewCallbacksStub requestFactory) {
    }
}
