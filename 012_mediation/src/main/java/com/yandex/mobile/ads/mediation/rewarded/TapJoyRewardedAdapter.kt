/*
 * Concrete rewarded adapter whose behaviour all comes from TapJoyRewardedAdapterBase.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.tapjoy.TapJoyRewardedAdapterBase

class TapJoyRewardedAdapter : TapJoyRewardedAdapterBase()
