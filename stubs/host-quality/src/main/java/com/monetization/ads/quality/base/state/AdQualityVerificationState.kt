// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base.state

import com.monetization.ads.quality.base.model.AdQualityVerificationBlockingReasons
import com.monetization.ads.quality.base.model.AdQualityVerificationError

sealed class AdQualityVerificationState {
    object NotStarted : AdQualityVerificationState() {
        override fun toString() = "NotStarted"
    }

    object Verified : AdQualityVerificationState() {
        override fun toString() = "Verified"
    }

    data class Error(val error: AdQualityVerificationError) : AdQualityVerificationState()
    data class Blocked(val reasons: AdQualityVerificationBlockingReasons) : AdQualityVerificationState()
    data class ShouldBeBlockedOnDisplay(val reasons: AdQualityVerificationBlockingReasons) : AdQualityVerificationState()
}
