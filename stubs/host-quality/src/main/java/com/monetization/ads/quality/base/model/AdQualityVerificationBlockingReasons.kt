// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model

data class AdQualityVerificationBlockingReasons(val blockingReasons: List<String>, val secondaryReasons: List<String>)
