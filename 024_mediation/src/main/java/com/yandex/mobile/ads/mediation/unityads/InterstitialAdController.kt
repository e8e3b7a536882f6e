/*
 * Runs one interstitial placement through load, show and teardown on top of the shared load
 * controller and shower. load records the placement and registers an
 * InterstitialPlacementListener, which also starts the SDK load. show needs that state plus a
 * placement the load controller marks as loaded, and destroy unregisters and forgets both. The
 * inner listener receives load and show events, drops those for other placement ids, and maps the
 * rest onto interstitial listener calls.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity

import androidx.annotation.VisibleForTesting

internal class InterstitialAdController(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : InterstitialAd {

    private var placementId: String? = null
    private var listener: InterstitialPlacementListener? = null

    /**
     * False before load and after destroy; otherwise true only once the load controller has
     * recorded the placement as loaded.
     */
    override val isReady: Boolean
        get() = placementId?.let { loadController.isPlacementLoaded(it) } ?: false

    /**
     * Registering with the load controller triggers the SDK load, so the load result arrives
     * through the listener created here.
     */
    fun load(params: InterstitialAd.InterstitialParams, listener: InterstitialListenerAdapter) {
        val id = params.placement
        placementId = id
        val internalListener = InterstitialPlacementListener(id, listener)
        this.listener = internalListener
        loadController.addListener(id, internalListener)
    }

    /**
     * Does nothing, with no callback, when load never ran or the placement is not loaded yet.
     */
    override fun show(activity: Activity) {
        val id = placementId ?: return
        val internalListener = listener ?: return
        if (isReady) {
            shower.show(activity, id, internalListener)
        }
    }

    override fun destroy() {
        val id = placementId ?: return
        val internalListener = listener ?: return
        loadController.removeListener(id, internalListener)
        placementId = null
        listener = null
    }

    @VisibleForTesting
    internal class InterstitialPlacementListener(
        private val placementId: String,
        listener: InterstitialListenerAdapter
    ) : UnityAdsLoadController.LoadListener, UnityAdsShower.ShowListener {

        private val listener: InterstitialAd.InterstitialAdListener = listener

        /**
         * Not filtered by placement, because this callback carries no id; it is reported as no
         * fill.
         */
        override fun onUnsupported() {
            listener.onInterstitialNoFill()
        }

        override fun onUnityAdsAdLoaded(adPlacementId: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialLoaded()
        }

        override fun onPlacementNotReady(placementId: String) {
            if (this.placementId != placementId) return
            listener.onInterstitialShowFailed(placementId)
        }

        override fun onError(adPlacementId: String?, message: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialFailedToLoad(message)
        }

        /**
         * A single click is reported both as a click and as leaving the application.
         */
        override fun onUnityAdsShowClick(adPlacementId: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialClicked()
            listener.onInterstitialLeftApplication()
        }

        override fun onUnityAdsShowStart(adPlacementId: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialShown()
        }

        override fun onShowComplete(adPlacementId: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialDismissed()
        }

        /**
         * A failed show is reported as a dismissal, the same as a completed one.
         */
        override fun onShowFailed(adPlacementId: String?) {
            if (adPlacementId != placementId) return
            listener.onInterstitialDismissed()
        }
    }

}
