/*
 * Pairs an app key with an instance id; the data class supplies value equality.
 */
package com.yandex.mobile.ads.mediation.base

data class IronSourceIdentifier(
    val appKey: String,
    val instanceId: String,
)
