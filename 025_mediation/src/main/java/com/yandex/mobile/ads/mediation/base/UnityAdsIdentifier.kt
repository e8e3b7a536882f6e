/*
 * Holds a game id and placement id pair; either value may be null.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsIdentifier(val gameId: String?, val placementId: String?)
