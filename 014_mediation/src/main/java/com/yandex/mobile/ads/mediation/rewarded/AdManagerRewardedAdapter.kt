/*
 * Declares an empty subclass of AdManagerRewardedNetwork, inheriting all its behavior unchanged.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.google.AdManagerRewardedNetwork

class AdManagerRewardedAdapter : AdManagerRewardedNetwork()
