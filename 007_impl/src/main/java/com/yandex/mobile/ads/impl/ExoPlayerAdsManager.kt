/*
 * Connects an ExoPlayer ads loader lifecycle to an instream ad loading and binding pipeline. start
 * attaches the player listener and a position provider. It then re-publishes saved state after a
 * stop, rebuilds state from an ad already loaded, or starts a load from the view provider's
 * container and overlays. The loading callback stores the ad, creates and starts a binding
 * controller, and publishes playback state when the player has already started. stop saves the
 * resume position and detaches, and release clears the shared state so a fresh load can begin.
 */
package com.yandex.mobile.ads.impl

import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.util.Util
import java.io.IOException

internal class ExoPlayerAdsManager(
    adStateDataController: AdStateDataController,
    private val adPlaybackStateCreator: AdPlaybackStateCreator,
    private val bindingControllerCreator: AdBindingControllerCreator,
    private val bindingControllerHolder: BindingControllerHolder,
    private val loadingController: AdLoadingController,
    playerStateController: PlayerStateController,
    private val exoPlayerAdPrepareHandler: ExoPlayerAdPrepareHandler,
    private val positionProviderHolder: PositionProviderHolder,
    private val playerListener: PlayerListener,
    private val videoAdCreativePlaybackProxyListener: VideoAdPlaybackProxyListener,
    private val adStateHolder: AdStateHolder,
    private val adPlaybackStateController: AdPlaybackStateController,
    private val currentExoPlayerProvider: CurrentExoPlayerProvider,
    private val playerStateHolder: PlayerStateHolder,
) {
    /**
     * Set only by the loading callback and cleared only by release; while it is non-null, loadAd
     * will not start another load.
     */
    private var currentInstreamAd: InstreamAd? = null
    private var player: Player? = null
    /**
     * Set by stop, or by a load that finishes after the player started; it makes the next start
     * re-publish stored state and resume binding instead of loading.
     */
    private var isStopped = false
    /**
     * Blocks a second load while one is in flight; cleared on load success, on load error and by
     * release.
     */
    private var isLoadingAds = false

    /**
     * Only stored here; start reads it, so it must be set before start to have any effect.
     */
    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun start(
        eventListener: AdsLoader.EventListener,
        adViewProvider: AdViewProvider?,
        adsId: Any?
    ) {

        // The provider receives the value even when it is null, which clears an earlier player
        // before the early return.
        val player = player
        currentExoPlayerProvider.setExoPlayer(player)

        // Saved before the null check so the loading callback can still build state with it later.
        this.adsId = adsId

        player ?: return
        player.addListener(playerListener)

        adPlaybackStateController.setEventListener(eventListener)

        val positionProvider = PositionProvider(player, playerStateHolder)
        positionProviderHolder.setPositionProvider(positionProvider)

        // Checked in priority order: a stopped session resumes even if an ad is loaded, and a new
        // load starts only with no ad and a non-null view provider.
        if (isStopped) {
            val adPlaybackState = adPlaybackStateController.getAdPlaybackState()
            // Setting the same state again re-publishes it to the event listener that was just
            // attached.
            adPlaybackStateController.setAdPlaybackState(adPlaybackState)
            bindingControllerHolder.getBindingController()?.resume()
        } else if (currentInstreamAd != null) {
            val adPlaybackState = currentInstreamAd?.let {
                adPlaybackStateCreator.createAdPlaybackState(it, adsId)
            }
            // The branch was entered only because currentInstreamAd was non-null, so the result is
            // non-null.
            adPlaybackStateController.setAdPlaybackState(adPlaybackState!!)
        } else if (adViewProvider != null) {
            val adViewGroup = adViewProvider.getAdViewGroup()
            val friendlyOverlays = adViewProvider.getAdOverlayInfos().map {
                val purpose = when (it.purpose) {
                    AdOverlayInfo.PURPOSE_CONTROLS -> FriendlyOverlay.FriendlyOverlayPurpose.CONTROLS
                    AdOverlayInfo.PURPOSE_CLOSE_AD -> FriendlyOverlay.FriendlyOverlayPurpose.CLOSE_AD
                    AdOverlayInfo.PURPOSE_NOT_VISIBLE -> FriendlyOverlay.FriendlyOverlayPurpose.NOT_VISIBLE
                    else -> FriendlyOverlay.FriendlyOverlayPurpose.OTHER
                }
                FriendlyOverlay(it.view, purpose, it.reasonDetail)
            }
            loadAd(adViewGroup, friendlyOverlays)
        }
    }

    fun stop() {
        // With no started player, this returns before any change, so isStopped stays as it was.
        val player = currentExoPlayerProvider.getExoPlayer() ?: return

        currentInstreamAd?.let {
            // For example, 1500 ms into an ad gives 1,500,000 µs; during content the resume
            // position is 0.
            val posUs = if (player.isPlayingAd) Util.msToUs(player.currentPosition) else 0L
            val adPlaybackState = adPlaybackStateController.getAdPlaybackState().withAdResumePositionUs(posUs)
            adPlaybackStateController.setAdPlaybackState(adPlaybackState)
        }

        player.removeListener(playerListener)
        adPlaybackStateController.setEventListener(null)
        currentExoPlayerProvider.setExoPlayer(null)

        isStopped = true
    }

    private var adsId: Any? = null

    fun loadAd(adViewGroup: ViewGroup?, friendlyOverlays: List<FriendlyOverlay>?) {
        // For example, a call while a load is running, after an ad loaded, or with a null
        // container does nothing.
        if (isLoadingAds || currentInstreamAd != null || adViewGroup == null) {
            return
        }


        isLoadingAds = true

        loadingController.startLoading(
            adViewGroup,
            friendlyOverlays ?: emptyList(),
            AdLoadingCallback()
        )
    }

    fun release() {
        isLoadingAds = false
        isStopped = false
        currentInstreamAd = null
        positionProviderHolder.setPositionProvider(null)
        // The state holder is restored before its updater is removed.
        adStateHolder.restoreState()
        adStateHolder.setAdStateUpdater(null)
        bindingControllerHolder.releaseAdBinding()
        adPlaybackStateController.reset()
        loadingController.reset()
        videoAdCreativePlaybackProxyListener.setVideoAdPlaybackListener(null)
    }

    fun handlePrepareComplete(adGroupIndex: Int, adIndexInAdGroup: Int) {
        exoPlayerAdPrepareHandler.handlePrepareComplete(
            adGroupIndex,
            adIndexInAdGroup
        )
    }

    fun handlePrepareError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
        exoPlayerAdPrepareHandler.handlePrepareError(
            adGroupIndex,
            adIndexInAdGroup,
            exception
        )
    }

    fun setAdEventListener(adEventListener: AdEventListener?) {
        videoAdCreativePlaybackProxyListener.setPlaybackProxyListener(adEventListener)
    }

    private inner class AdLoadingCallback : AdLoadingController.AdLoadingListener {
        override fun onAdLoaded(
            viewGroup: ViewGroup,
            friendlyOverlays: List<FriendlyOverlay>,
            loadedInstreamAd: InstreamAd
        ) {
            isLoadingAds = false

            this@ExoPlayerAdsManager.currentInstreamAd = loadedInstreamAd
            // Stored before the binding controller is built, so loadAd already refuses new loads
            // while the controller starts.
            currentInstreamAd?.notifyLoaded()

            val controller = bindingControllerCreator
                .createController(viewGroup, friendlyOverlays, loadedInstreamAd)
            bindingControllerHolder.setBindingController(controller)
            controller.setVideoAdProxyListener(videoAdCreativePlaybackProxyListener)
            controller.prepare()
            controller.play()

            // When the player started before the ad arrived, state is published here, and
            // isStopped makes a later start take the re-publish path.
            if (currentExoPlayerProvider.isExoPlayerStarted()) {
                isStopped = true
                adPlaybackStateController.setAdPlaybackState(
                    adPlaybackStateCreator.createAdPlaybackState(
                        loadedInstreamAd,
                        adsId
                    )
                )
            }
        }

        override fun onAdLoadError(reason: String) {
            isLoadingAds = false
            // Publishing NONE tells the player there are no ad groups to wait for.
            adPlaybackStateController.setAdPlaybackState(AdPlaybackState.NONE)
        }
    }
}
