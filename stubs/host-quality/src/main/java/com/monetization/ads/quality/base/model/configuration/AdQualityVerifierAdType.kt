// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model.configuration

enum class AdQualityVerifierAdType { BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN }
