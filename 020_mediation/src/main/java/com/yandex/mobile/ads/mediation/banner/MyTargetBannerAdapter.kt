/*
 * Subclasses the shared myTarget banner adapter without adding any behavior.
 */
package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.mytarget.MyTargetBannerAdapter as BaseMyTargetBannerAdapter

class MyTargetBannerAdapter : BaseMyTargetBannerAdapter()
