/*
 * Coordinates one shared Unity Ads session through a process-wide instance that is created lazily
 * under LOCK and routes initialization, loading and readiness checks to the SDK. Each initialize
 * call registers its listener, and only the caller that claims the initializing flag starts the
 * SDK and arms a timeout on the handler. PendingInitializationListeners passes the SDK result to
 * every registered listener and cancels the timeout. If InitializingTimeOutRunnable fires first,
 * it clears the flag and fails pending loads through UnityAdsLoadController. Each load registers a
 * listener for its placement before calling UnityAds.load, so the load controller can route the
 * SDK callback back to it.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import android.os.Handler
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsController private constructor(private val unityAdsErrorFactory: UnityAdsErrorFactory) {
    private val handler: Handler
    private val unityAdsInitializer: UnityAdsInitializer
    private val unityAdsLoadController: UnityAdsLoadController

    // Guarded by LOCK
    private var initializing = false

    // Guarded by LOCK: every caller waiting for the one initialization in flight
    private val initializationListeners = mutableListOf<IUnityAdsInitializationListener>()

    /**
     * A single runnable instance lets removeCallbacks in take() cancel exactly the post that
     * initialize made.
     */
    private val initializingTimeOut = InitializingTimeOutRunnable()

    /**
     * The listener is registered before UnityAds.load, so a callback that arrives at once still
     * finds it.
     */
    private fun startLoading(placementId: String, onLoadListener: UnityAdsOnAdLoadListener) {
        unityAdsLoadController.addUnityAdsOnLoadListener(placementId, onLoadListener)
        UnityAds.load(placementId, unityAdsLoadController)
    }

    fun loadAd(placementId: String, onLoadListener: UnityAdsOnAdLoadListener) {
        // On an unsupported device nothing is registered, and the listener fails at once with the
        // not-supported error.
        if (UnityAds.isSupported()) {
            startLoading(placementId, onLoadListener)
        } else {
            onLoadListener.onAdFailedToLoad(unityAdsErrorFactory.createNotSupportedError())
        }
    }

    fun initialize(
        activity: Activity,
        gameId: String,
        listener: IUnityAdsInitializationListener,
        mediationDataParser: UnityAdsMediationDataParser,
    ) {
        // The flag is claimed under LOCK, but the SDK call runs outside it. Only the first
        // caller starts the SDK; every caller's listener hears its result.
        val initialize: Boolean
        synchronized(LOCK) {
            initializationListeners.add(listener)
            if (!initializing) {
                initializing = true
                initialize = true
            } else {
                initialize = false
            }
        }
        if (initialize) {
            // Unless init answers first, after 60000 ms the flag clears so initialize can run
            // again, and pending loads are failed as not ready.
            handler.postDelayed(initializingTimeOut, INITIALIZING_TIMEOUT_MILLIS.toLong())
            unityAdsInitializer.initialize(activity, gameId, PendingInitializationListeners(), mediationDataParser)
        }
    }

    fun cleanUnityAdsOnAdLoadListener(
        placementId: String?,
        unityAdsOnAdLoadListener: UnityAdsOnAdLoadListener?,
    ) {
        // If either argument is null, the call does nothing.
        if (placementId != null && unityAdsOnAdLoadListener != null) {
            unityAdsLoadController.removeUnityAdsOnLoadListener(placementId, unityAdsOnAdLoadListener)
        }
    }

    fun isAdReady(placementId: String?): Boolean {
        return unityAdsLoadController.isAdReady(placementId)
    }

    inner class PendingInitializationListeners : IUnityAdsInitializationListener {
        /**
         * Cancels the pending timeout, then copies and empties the waiting list in one locked
         * step. Listeners are therefore called outside LOCK, and each hears the result once.
         */
        private fun take(): List<IUnityAdsInitializationListener> {
            handler.removeCallbacks(initializingTimeOut)
            return synchronized(LOCK) { initializationListeners.toList().also { initializationListeners.clear() } }
        }

        /**
         * On success the initializing flag stays set, so no later initialize call starts the SDK
         * again.
         */
        override fun onInitializationComplete() = take().forEach { it.onInitializationComplete() }

        /**
         * On failure the flag is cleared before the listeners are taken, so a later initialize
         * call can start the SDK again.
         */
        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) =
            synchronized(LOCK) { initializing = false; take() }.forEach { it.onInitializationFailed(error, message) }
    }

    inner class InitializingTimeOutRunnable : Runnable {
        override fun run() {
            synchronized(LOCK) {
                initializing = false
                unityAdsLoadController.onInitializingTimeOut()
            }
        }
    }

    init {
        // The no-argument Handler binds to the looper of the thread that first calls getInstance,
        // so that thread must have a Looper, and the timeout runs there.
        handler = Handler()
        unityAdsInitializer = UnityAdsInitializer(UnityAdsPrivacyConfigurator())
        unityAdsLoadController = UnityAdsLoadController(unityAdsErrorFactory)
    }

    companion object {
        private const val INITIALIZING_TIMEOUT_MILLIS = 60000

        @Volatile
        private var sInstance: UnityAdsController? = null
        private val LOCK = Any()

        @JvmStatic
        fun getInstance(unityAdsErrorFactory: UnityAdsErrorFactory): UnityAdsController {
            // Uses double-checked locking on the volatile field. Once the instance exists, the
            // error factory passed by later callers is ignored.
            if (sInstance == null) {
                synchronized(LOCK) {
                    if (sInstance == null) {
                        sInstance = UnityAdsController(unityAdsErrorFactory)
                    }
                }
            }
            return sInstance
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
