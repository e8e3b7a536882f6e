// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.initialize

import android.content.Context

interface MediatedAdapterInitializer {
    suspend fun initialize(context: Context, extras: Map<String, String>): MediatedAdapterInitializationResult?
}
