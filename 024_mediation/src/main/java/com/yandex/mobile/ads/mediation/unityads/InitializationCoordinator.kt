/*
 * Merges concurrent requests to initialize the ads SDK into one underlying call and passes its
 * outcome to every listener that asked. initialize returns at once if the SDK already reports
 * initialized. Otherwise it queues the listener under lock, and only the first caller starts the
 * SDK, through a CallbackAdapter wrapping WaitingListeners. A timeout posted on the handler races
 * the SDK result: success or failure cancels it and drains the queue, while the timeout clears the
 * in-progress flag and calls interruptAll.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.content.Context
import android.os.Handler

import androidx.annotation.GuardedBy

internal class InitializationCoordinator(
    private val initializer: UnityAdsInitializer,
    private val handler: Handler,
    private val interruptAll: () -> Unit,
    private val timeoutMillis: Long
) {

    private val lock: Any = Any()

    /**
     * Set by the caller that starts the SDK; cleared on failure and on timeout.
     */
    @GuardedBy("lock") private var initInProgress: Boolean = false

    /**
     * Listeners queued while initialization runs, drained in one batch when a result arrives.
     */
    @GuardedBy("lock") private val waitingListeners = mutableListOf<InitializationListener>()

    /**
     * Held as a single instance so that removeCallbacks cancels the exact runnable that
     * postDelayed scheduled.
     */
    private val timeoutRunnable = Runnable { onTimeout() }

    fun initialize(
        context: Context,
        gameId: String,
        testMode: Boolean,
        listener: InitializationListener
    ) {
        if (initializer.isInitialized()) {
            listener.onInitializationComplete()
            return
        }
        val startInitialization: Boolean
        // Only the caller that flips the flag starts init. Callers arriving while it is set wait
        // for the same result.
        synchronized(lock) {
            waitingListeners.add(listener)
            if (!initInProgress) {
                initInProgress = true
                startInitialization = true
            } else {
                startInitialization = false
            }
        }
        if (startInitialization) {
            val callbackAdapter = CallbackAdapter(WaitingListeners())
            // The timeout is posted before init starts and is cancelled when init succeeds or
            // fails. If it fires first, onTimeout resets the flag and calls interruptAll.
            handler.postDelayed(timeoutRunnable, timeoutMillis)
            initializer.initialize(context, gameId, testMode, callbackAdapter)
        }
    }

    private fun onTimeout() {
        synchronized(lock) {
            initInProgress = false
            interruptAll()
        }
    }

    private inner class WaitingListeners : InitializationListener {
        /**
         * Copies and clears the queue under lock, so the listeners are then called outside the
         * lock and each one in the batch gets one result.
         */
        private fun take() = synchronized(lock) { waitingListeners.toList().also { waitingListeners.clear() } }

        override fun onInitializationComplete() {
            handler.removeCallbacks(timeoutRunnable)
            take().forEach { it.onInitializationComplete() }
        }

        override fun onInitializationFailed(message: String?) {
            handler.removeCallbacks(timeoutRunnable)
            // Clears the flag in the same lock hold as the drain, so a caller arriving afterwards
            // starts a new attempt instead of joining the failed one.
            synchronized(lock) { initInProgress = false; take() }.forEach { it.onInitializationFailed(message) }
        }
    }

    interface InitializationListener {
        fun onInitializationComplete()
        fun onInitializationFailed(message: String?)
    }

    /**
     * Bridges the SDK-facing listener type to the coordinator's own type, dropping errorCode and
     * passing on only the message.
     */
    class CallbackAdapter(
        private val listener: InitializationListener
    ) : UnityAdsInitializer.InitializationListener {
        override fun onInitializationComplete() {
            listener.onInitializationComplete()
        }

        override fun onInitializationFailed(errorCode: Int, message: String?) {
            listener.onInitializationFailed(message)
        }
    }

}
