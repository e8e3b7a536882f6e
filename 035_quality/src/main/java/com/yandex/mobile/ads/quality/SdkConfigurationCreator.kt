/*
 * Only the API key and the blocked-domain list of the verifier configuration reach the scanner's
 * builder; no other field is read.
 */
package com.yandex.mobile.ads.quality

import com.appharbr.sdk.configuration.AHSdkConfiguration
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration

/**
 * Builds the scanner SDK's configuration from the host's verifier configuration.
 */
internal class SdkConfigurationCreator {
    fun createSdkConfiguration(configuration: AdQualityVerifierAdapterConfiguration): AHSdkConfiguration =
        AHSdkConfiguration.Builder(configuration.apiKey)
            .withBlockedDomains(configuration.blockedDomains)
            .build()
}
