/*
 * Resumes a native request once initialization reports back. On success it passes the saved
 * context, placement and mute flag to the adapter's load. On failure it reports the SDK code and
 * message to the host listener as a load error.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

/**
 * Continues a native request after initialization.
 */
class NativeLoadCallback(
    private val adapter: MaticooNativeAdapter,
    private val context: Context,
    private val placementId: String,
    private val startMuted: Boolean,
    private val listener: MediatedNativeAdapterListener
) : ResultCallback {

    override fun onSuccess() {
        adapter.load(context, placementId, startMuted, listener)
    }

    /**
     * A fresh ErrorFactory builds the error, and no load is attempted.
     */
    override fun onError(code: Int, message: String?) {
        listener.onAdFailedToLoad(ErrorFactory().createError(code, message))
    }
}
