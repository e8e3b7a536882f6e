package com.yandex.mobile.ads.quality

/**
 * Handed to InitializationCallback, which maps the SDK's failure reasons itself.
 */
internal class FailureReasonMapper
