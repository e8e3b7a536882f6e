/*
 * Holds the RewardedCallbackRouter it was given, exposed as router.
 */
package com.yandex.mobile.ads.mediation.maticoo

class AdapterFactory(val router: RewardedCallbackRouter)
