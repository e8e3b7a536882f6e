/*
 * Pairs a Maticoo app key with one placement id.
 */
package com.yandex.mobile.ads.mediation.maticoo

class AdCredentials(@JvmField val appKey: String, @JvmField val placementId: String)
