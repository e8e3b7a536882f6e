/*
 * Picks a wrapper by runtime type: a new AdMobFrameLayoutWrapper for any FrameLayout, subclasses
 * included, and a new AdMobCustomViewWrapper for every other view.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout

class AdMobViewWrapperProvider {

    fun getAdMobWrapper(adView: View): AdMobViewWrapper<out View> {
        return if (adView is FrameLayout) {
            AdMobFrameLayoutWrapper()
        } else {
            AdMobCustomViewWrapper()
        }
    }

}
