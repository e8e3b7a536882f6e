/*
 * Parses a network response into an SdkConfiguration in two steps: VolleyMapper converts the
 * response, then a response parser, built from the reporter by default, reads the result.
 */
package com.yandex.mobile.ads.impl

internal class SdkConfigurationParser(
    reporter: Reporter,
    private val sdkConfigurationResponseParser: ResponseParser<SdkConfiguration> = createResponseParser(
        reporter = reporter,
    ),
    private val volleyMapper: VolleyMapper = VolleyMapper(),
) : NetworkResponseParser<SdkConfiguration> {
    override fun parse(networkResponse: NetworkResponse): SdkConfiguration {
        return sdkConfigurationResponseParser.parse(networkResponse = volleyMapper.map(networkResponse = networkResponse))
    }
}
