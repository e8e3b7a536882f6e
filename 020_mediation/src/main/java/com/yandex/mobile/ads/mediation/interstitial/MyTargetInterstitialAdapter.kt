/*
 * Subclasses the shared myTarget interstitial adapter without adding any behavior, under the
 * interstitial package.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.mytarget.MyTargetInterstitialAdapter as BaseMyTargetInterstitialAdapter

class MyTargetInterstitialAdapter : BaseMyTargetInterstitialAdapter()
