// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model.configuration

/** The loaded ad the host asks about: its format, the network's ad object, the network's name and its ad unit. */
class AdQualityVerificationAdConfiguration(
    val adType: AdQualityVerifierAdType,
    val adObject: Any,
    val verifiableAdNetwork: String,
    val adUnitId: String?,
)
