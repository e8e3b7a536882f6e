package com.yandex.mobile.ads.quality

import com.appharbr.sdk.engine.AdAnalysisParameters
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.monetization.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration

/**
 * Builds the scanner's analysis request from the host's ad object and ad unit.
 */
internal class AdObjectInfoConverter {
    fun toAdAnalysisParameters(
        adConfiguration: AdQualityVerificationAdConfiguration,
        adNetwork: AdSdk,
        adFormat: AdFormat
    ): AdAnalysisParameters =
        AdAnalysisParameters(adConfiguration.adObject, adFormat, adNetwork, adConfiguration.adUnitId)
}
