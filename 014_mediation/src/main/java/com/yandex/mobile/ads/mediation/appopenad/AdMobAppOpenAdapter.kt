package com.yandex.mobile.ads.mediation.appopenad

import com.yandex.mobile.ads.mediation.google.AdMobAppOpenNetwork

/**
 * Every behaviour is inherited from AdMobAppOpenNetwork.
 */
class AdMobAppOpenAdapter : AdMobAppOpenNetwork()
