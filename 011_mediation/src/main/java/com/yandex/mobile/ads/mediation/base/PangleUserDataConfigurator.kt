/*
 * Marks the SDK globally as child-directed when local extras flag an age-restricted user. A false
 * or missing flag leaves the setting untouched.
 */
package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.api.init.PAGConfig

internal class PangleUserDataConfigurator {

    fun configureAgeRestrictedUser(mediationDataParser: PangleMediationDataParser) {
        if (mediationDataParser.parseAgeRestrictedUser() == true) {
            PAGConfig.setChildDirected(1)
        }
    }
}
