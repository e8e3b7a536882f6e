package com.yandex.mobile.ads.quality

/**
 * Held by the verifier next to its converters; it builds nothing yet.
 */
internal class ErrorFactory
