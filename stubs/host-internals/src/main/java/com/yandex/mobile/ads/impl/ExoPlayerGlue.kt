// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.util.Util
import java.io.IOException

/** An instream ad as the ad service answers it: the page id it was loaded for and its ad break positions. */
class InstreamAd(val pageId: String, val adBreakPositionsMs: List<Long>) {
    var isLoaded = false
        private set

    fun notifyLoaded() {
        isLoaded = true
    }
}

/** A view over the ad that measurement is to ignore, with its purpose. */
class FriendlyOverlay(val view: View, val purpose: FriendlyOverlayPurpose, val detailedReason: String?) {
    enum class FriendlyOverlayPurpose { CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }
}

/** Hears an ad's playback events. */
interface AdEventListener {
    fun onAdStarted(instreamAd: InstreamAd)
}

/** Hands the bound ad's playback events on to the video ad playback listener and the app's ad event listener. */
class VideoAdPlaybackProxyListener : AdEventListener {
    private var videoAdPlaybackListener: AdEventListener? = null
    private var playbackProxyListener: AdEventListener? = null

    fun setVideoAdPlaybackListener(listener: AdEventListener?) {
        videoAdPlaybackListener = listener
    }

    fun setPlaybackProxyListener(listener: AdEventListener?) {
        playbackProxyListener = listener
    }

    override fun onAdStarted(instreamAd: InstreamAd) {
        videoAdPlaybackListener?.onAdStarted(instreamAd)
        playbackProxyListener?.onAdStarted(instreamAd)
    }
}

/** Binds a loaded ad to its view group and plays it there. */
class AdBindingController(
    val viewGroup: ViewGroup,
    val friendlyOverlays: List<FriendlyOverlay>,
    val instreamAd: InstreamAd,
) {
    enum class State { CREATED, PREPARED, PLAYING, RELEASED }

    var state = State.CREATED
        private set
    private var proxyListener: VideoAdPlaybackProxyListener? = null

    fun setVideoAdProxyListener(listener: VideoAdPlaybackProxyListener) {
        proxyListener = listener
    }

    fun prepare() {
        state = State.PREPARED
    }

    fun play() {
        state = State.PLAYING
        proxyListener?.onAdStarted(instreamAd)
    }

    fun resume() {
        state = State.PLAYING
    }

    fun release() {
        state = State.RELEASED
    }
}

class AdBindingControllerCreator {
    fun createController(viewGroup: ViewGroup, friendlyOverlays: List<FriendlyOverlay>, instreamAd: InstreamAd) =
        AdBindingController(viewGroup, friendlyOverlays, instreamAd)
}

/** Holds the current ad's binding controller; releasing the binding releases the controller it holds. */
class BindingControllerHolder {
    private var bindingController: AdBindingController? = null

    fun getBindingController(): AdBindingController? = bindingController

    fun setBindingController(controller: AdBindingController) {
        bindingController = controller
    }

    fun releaseAdBinding() {
        bindingController?.release()
    }
}

/** Loads the instream ad of a page id from the ad service; the answer comes on the main looper. */
class AdLoadingController(private val pageId: String, private val adBreakPositionsMs: List<Long>) {
    interface AdLoadingListener {
        fun onAdLoaded(viewGroup: ViewGroup, friendlyOverlays: List<FriendlyOverlay>, loadedInstreamAd: InstreamAd)

        fun onAdLoadError(reason: String)
    }

    private val handler = Handler(Looper.getMainLooper())

    fun startLoading(viewGroup: ViewGroup, friendlyOverlays: List<FriendlyOverlay>, listener: AdLoadingListener) {
        handler.post {
            if (pageId.isEmpty()) {
                listener.onAdLoadError("empty page id")
            } else {
                listener.onAdLoaded(viewGroup, friendlyOverlays, InstreamAd(pageId, adBreakPositionsMs))
            }
        }
    }

    fun reset() {
        handler.removeCallbacksAndMessages(null)
    }
}

/** Builds ExoPlayer's ad playback state for an ad (its ads id, else its page id): one ad group of one ad per ad break. */
class AdPlaybackStateCreator {
    fun createAdPlaybackState(instreamAd: InstreamAd, adsId: Any?): AdPlaybackState {
        val adGroupTimesUs = instreamAd.adBreakPositionsMs.map { Util.msToUs(it) }.toLongArray()
        var adPlaybackState = AdPlaybackState(adsId ?: instreamAd.pageId, *adGroupTimesUs)
        for (adGroupIndex in adGroupTimesUs.indices) {
            adPlaybackState = adPlaybackState.withAdCount(adGroupIndex, 1)
        }
        return adPlaybackState
    }
}

/** Keeps the ads' playback state and hands every new one to ExoPlayer's ads loader event listener. */
class AdPlaybackStateController {
    private var eventListener: AdsLoader.EventListener? = null
    private var adPlaybackState = AdPlaybackState.NONE

    fun setEventListener(listener: AdsLoader.EventListener?) {
        eventListener = listener
    }

    fun getAdPlaybackState(): AdPlaybackState = adPlaybackState

    fun setAdPlaybackState(state: AdPlaybackState) {
        adPlaybackState = state
        eventListener?.onAdPlaybackState(state)
    }

    fun reset() {
        adPlaybackState = AdPlaybackState.NONE
    }
}

/** Keeps which ads (group, index) ExoPlayer has prepared; restoring the state forgets them. */
class AdStateHolder {
    val preparedAds = mutableSetOf<Pair<Int, Int>>()
    private var adStateUpdater: Runnable? = null

    fun restoreState() {
        preparedAds.clear()
    }

    fun setAdStateUpdater(updater: Runnable?) {
        adStateUpdater = updater
    }
}

/** Answers ExoPlayer's prepare results: a prepared ad is noted, a failed one is marked as an error so the player skips it. */
class ExoPlayerAdPrepareHandler(
    private val adStateHolder: AdStateHolder,
    private val adPlaybackStateController: AdPlaybackStateController,
) {
    fun handlePrepareComplete(adGroupIndex: Int, adIndexInAdGroup: Int) {
        adStateHolder.preparedAds += adGroupIndex to adIndexInAdGroup
    }

    fun handlePrepareError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
        adPlaybackStateController.setAdPlaybackState(
            adPlaybackStateController.getAdPlaybackState().withAdLoadError(adGroupIndex, adIndexInAdGroup)
        )
    }
}

/** The player the ads play in while the ads loader is started. */
class CurrentExoPlayerProvider {
    private var exoPlayer: Player? = null

    fun setExoPlayer(player: Player?) {
        exoPlayer = player
    }

    fun getExoPlayer(): Player? = exoPlayer

    fun isExoPlayerStarted(): Boolean = exoPlayer != null
}

class PlayerStateHolder

class PositionProvider(val player: Player, val playerStateHolder: PlayerStateHolder)

class PositionProviderHolder {
    private var positionProvider: PositionProvider? = null

    fun setPositionProvider(provider: PositionProvider?) {
        positionProvider = provider
    }
}

class PlayerListener : Player.Listener

class AdStateDataController

class PlayerStateController
