package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk

/**
 * Each createInterstitial call returns a new InterstitialLoader that uses this SDK instance and
 * the given context.
 */
internal class InterstitialLoaderFactory(private val appLovinSdk: AppLovinSdk) : InterstitialLoaderComponent {

    override fun createInterstitial(context: Context) = InterstitialLoader(context, appLovinSdk)

}
