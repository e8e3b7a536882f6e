/*
 * Returns the linked myTarget SDK version string, read again on each access.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.my.target.common.MyTargetVersion

object MyTargetVersionProperty {

    val sdkVersion: String
        get() = MyTargetVersion.VERSION
}
