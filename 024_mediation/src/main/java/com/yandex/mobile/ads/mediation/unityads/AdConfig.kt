package com.yandex.mobile.ads.mediation.unityads

/**
 * The Unity Ads game id and placement id of a request; either may be missing.
 */
class AdConfig(val gameId: String?, val placementId: String?)
