/*
 * Holds the StartApp account id, app id and ad tag exactly as parsed; any of them may be null.
 */
package com.yandex.mobile.ads.mediation.base

internal data class StartAppIdentifier(
    val accountId: String?,
    val appId: String?,
    val tag: String?,
)
