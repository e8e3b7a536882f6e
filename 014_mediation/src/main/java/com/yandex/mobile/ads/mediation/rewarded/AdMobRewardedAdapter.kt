/*
 * Subclasses GoogleAdMobRewardedAdapter with no members, relying entirely on inherited behavior.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.google.GoogleAdMobRewardedAdapter

class AdMobRewardedAdapter : GoogleAdMobRewardedAdapter()
