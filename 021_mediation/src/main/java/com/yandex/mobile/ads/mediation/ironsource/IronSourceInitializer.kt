package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import androidx.annotation.GuardedBy

/**
 * Handles IronSource initialization with single-initialization guarantee.
 */
internal class IronSourceInitializer(
    initializer: SdkInitAction
) {

    private val initializer: SdkInitializer = initializer

    private val lock = Any()

    @GuardedBy("lock")
    private var initialized = false

    /**
     * Initializes IronSource SDK (thread-safe, initializes only once).
     *
     * @param context     Application or Activity context.
     * @param appKey      IronSource application key.
     */
    fun initialize(context: Context, appKey: String) {
        // Reading and setting the flag under one lock means concurrent callers run the SDK
        // initialization at most once per instance.
        synchronized(lock) {
            if (!initialized) {
                initializer.initialize(context, appKey)
                // The flag is set only after initialize returns, so if it throws, the flag stays
                // false and the next call tries again.
                initialized = true
            }
        }
    }
}
