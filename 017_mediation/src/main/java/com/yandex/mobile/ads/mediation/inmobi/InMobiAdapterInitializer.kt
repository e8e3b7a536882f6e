/*
 * Checks the parsed account id and, when it is present, suspends until the wrapped InMobi SDK
 * finishes initialization. A null or empty id returns failure code 2 at once. Otherwise
 * initialization is launched on the wrapper's own scope, and both callbacks receive the suspended
 * continuation.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.content.Context

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InMobiAdapterInitializer(
    private val paramsParser: ExtrasParser,
    sdk: InMobiSdkWrapper,
) {

    /**
     * Held as ComponentMarker; the cast inside initialize relies on this being the
     * InMobiSdkWrapper passed to the constructor.
     */
    private val sdk: ComponentMarker = sdk

    suspend fun initialize(
        context: Context,
        configuration: Map<String, String>,
    ): MediatedAdapterInitializationResult {
        // Extras are passed as an empty map, so only the configuration feeds the parse.
        val param = paramsParser.parse(emptyMap<String,Any>(), configuration)
        var result = false
        val accountId = param.accountId
        val gdprConsent = param.userConsent
        when{
            accountId.isNullOrEmpty() -> result = false
            else->result = true
        }
        if (!result) {
            return MediatedAdapterInitializationResult.Failure(
                2,
                "InMobiAdapter Invalid parameters")
        }

        return suspendCancellableCoroutine { continuation ->
            val asInMobiSdk =sdk as InMobiSdkWrapper
            val initSuccessCallback =InitSuccessCallback(continuation)
            val initFailureCallback =InitFailureCallback(continuation)
            asInMobiSdk.scope.launch {
                // The early return for a null or empty id means accountId is not null here.
                asInMobiSdk.initializeSdk(context, accountId!!, gdprConsent, initSuccessCallback, initFailureCallback)
            }
        }
    }
}
