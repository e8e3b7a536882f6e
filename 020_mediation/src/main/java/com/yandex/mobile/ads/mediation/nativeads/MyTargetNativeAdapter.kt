/*
 * Subclasses the shared myTarget native adapter without adding any behavior.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.mytarget.MyTargetNativeAdapter as BaseMyTargetNativeAdapter

class MyTargetNativeAdapter : BaseMyTargetNativeAdapter()
