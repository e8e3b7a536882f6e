/*
 * Holds the parsed AppLovin keys: a required zone id and an optional SDK key.
 */
package com.yandex.mobile.ads.mediation.base

internal class AppLovinIdentifiers(val sdkKey: String?, val zoneId: String)
