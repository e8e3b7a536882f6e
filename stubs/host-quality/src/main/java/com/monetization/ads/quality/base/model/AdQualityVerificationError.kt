// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.model

sealed class AdQualityVerificationError(val description: String) {
    class InvalidInit(description: String) : AdQualityVerificationError(description)
    class UnknownError(description: String) : AdQualityVerificationError(description)
    class InternalError(description: String) : AdQualityVerificationError(description)
    class UnsupportedNetwork : AdQualityVerificationError("Unsupported ad network")
    class InvalidAdObject : AdQualityVerificationError("Invalid ad object")

    override fun toString() = "${javaClass.simpleName}($description)"
}
