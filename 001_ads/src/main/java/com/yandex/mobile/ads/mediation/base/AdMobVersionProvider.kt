/*
 * Returns the AdMob SDK version as text, or the literal "null" if the call throws anything.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.MobileAds

internal class AdMobVersionProvider {
    fun getVersion(): String {
        return try {
            MobileAds.getVersion().toString()
        } catch (e: Throwable) {
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val DEFAULT_VALUE = "null"
    }
}
