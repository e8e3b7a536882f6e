package com.yandex.mobile.ads.quality

import com.appharbr.sdk.engine.AdSdk

/**
 * Maps the host's network name to the scanner's network; a network the scanner does not analyse
 * maps to null.
 */
internal class AdNetworkConverter {
    fun toAdNetwork(verifiableAdNetwork: String): AdSdk? = when (verifiableAdNetwork) {
        "admob" -> AdSdk.ADMOB
        "applovin" -> AdSdk.APPLOVIN
        "ironsource" -> AdSdk.IRONSOURCE
        "unityads" -> AdSdk.UNITY_ADS
        "vungle" -> AdSdk.VUNGLE
        "mintegral" -> AdSdk.MINTEGRAL
        "pangle" -> AdSdk.PANGLE
        "chartboost" -> AdSdk.CHARTBOOST
        else -> null
    }
}
