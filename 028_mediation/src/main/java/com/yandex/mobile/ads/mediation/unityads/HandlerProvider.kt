package com.yandex.mobile.ads.mediation.unityads

import android.os.Handler
import android.os.Looper

/**
 * Builds the main-thread handler for [AdDependencies].
 */
object HandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
