/*
 * Starts the IronSource SDK in demand-only mode for the one ad unit type given at construction,
 * using the supplied context and app key.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import com.ironsource.mediationsdk.IronSource

internal class SdkInitAction(
    private val type: IronSource.AD_UNIT
) : SdkInitializer {
    override fun initialize(context: Context, appKey: String) {
        IronSource.initISDemandOnly(
            context,
            appKey,
            type
        )
    }
}
