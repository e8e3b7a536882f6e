// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base

import android.content.Context
import com.monetization.ads.quality.base.model.AdQualityVerifierAdapterInfo
import com.monetization.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration
import com.monetization.ads.quality.base.result.AdQualityVerificationResult

interface AdQualityVerifierAdapter {
    val adapterInfo: AdQualityVerifierAdapterInfo

    suspend fun verifyAd(
        context: Context,
        verifierConfiguration: AdQualityVerifierAdapterConfiguration,
        adConfiguration: AdQualityVerificationAdConfiguration,
    ): AdQualityVerificationResult

    fun onAdWillDisplay()
    fun onAdClicked()
    fun onAdClosed()
    fun onInvalidated()
}
