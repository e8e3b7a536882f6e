/*
 * Keeps an AppOpenAd in a public mutable field, which starts out null.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdHolder {

    public AppOpenAd appOpenAd;

    public AppOpenAdHolder(Context context,
                           AdRequestBuilder requestBuilder,
                           AdUnitFlags adUnitFlags) {

    }
}
