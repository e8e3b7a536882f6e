/*
 * Subclasses GoogleAdMobNativeAdapter unchanged, so that base must be open or abstract.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.google.GoogleAdMobNativeAdapter

class AdMobNativeAdapter : GoogleAdMobNativeAdapter()
