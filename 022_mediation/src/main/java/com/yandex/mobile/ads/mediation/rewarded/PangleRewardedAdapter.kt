/*
 * Concrete rewarded adapter; all behaviour comes from PangleRewardedAdapterBase.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.pangle.PangleRewardedAdapterBase

class PangleRewardedAdapter : PangleRewardedAdapterBase()
