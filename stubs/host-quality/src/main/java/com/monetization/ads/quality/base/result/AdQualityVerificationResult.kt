// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.result

import com.monetization.ads.quality.base.AdQualityVerificationStateFlow
import com.monetization.ads.quality.base.model.AdQualityVerificationError

sealed class AdQualityVerificationResult {
    class Verified(val verificationStateFlow: AdQualityVerificationStateFlow) : AdQualityVerificationResult() {
        override fun toString() = "Verified(mode=${verificationStateFlow.verificationMode})"
    }

    class NotVerified(val error: AdQualityVerificationError) : AdQualityVerificationResult() {
        override fun toString() = "NotVerified($error)"
    }
}
