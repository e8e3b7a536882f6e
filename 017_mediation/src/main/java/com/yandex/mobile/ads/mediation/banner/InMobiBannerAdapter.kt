/*
 * Exposes the InMobi banner adapter base under the banner package.
 */
package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.inmobi.InMobiBannerAdapterBase

class InMobiBannerAdapter : InMobiBannerAdapterBase()
