// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model

enum class AdQualityVerificationMode { LONG_VERIFICATION, FAST_VERIFICATION }
