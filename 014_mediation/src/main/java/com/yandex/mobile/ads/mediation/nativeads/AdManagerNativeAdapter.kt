/*
 * Declares an empty subclass of AdManagerNativeNetwork, adding no members or overrides.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.google.AdManagerNativeNetwork

class AdManagerNativeAdapter : AdManagerNativeNetwork()
