/*
 * Exposes the rewarded adapter in this package; all behaviour comes from
 * InMobiRewardedAdapterBase.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.inmobi.InMobiRewardedAdapterBase

class InMobiRewardedAdapter : InMobiRewardedAdapterBase()
