// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model.configuration

/** The verifier's settings from the host: its SDK key and the advertiser domains the app refuses. */
class AdQualityVerifierAdapterConfiguration(
    val apiKey: String,
    val blockedDomains: List<String>,
)
