/*
 * Pairs the IronSource app key with the ad unit id; as a data class it compares by both values.
 */
package com.yandex.mobile.ads.mediation.ironsource

data class InstanceParams(
    val appKey: String,
    val instanceId: String,
)
