/*
 * Makes the Mintegral banner adapter available in the banner package through an empty subclass.
 */
package com.yandex.mobile.ads.mediation.banner

class MintegralBannerAdapter : com.yandex.mobile.ads.mediation.mintegral.MintegralBannerAdapter()
