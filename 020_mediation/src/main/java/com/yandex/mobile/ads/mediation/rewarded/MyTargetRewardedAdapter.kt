/*
 * Subclasses the shared myTarget rewarded adapter without adding any behavior.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.mytarget.MyTargetRewardedAdapter as BaseMyTargetRewardedAdapter

class MyTargetRewardedAdapter : BaseMyTargetRewardedAdapter()
