/*
 * Tests ExoPlayerAdsManager against a real ExoPlayer under Robolectric. Each test builds a manager
 * from fresh collaborators. It shares the binding controller holder, ad state holder and playback
 * state controller with the test so their contents can be inspected, and it captures every
 * AdPlaybackState reported through an AdsLoader.EventListener. The first start loads the ad in
 * main-looper work, so tests drain the looper before checking; stop, release and the prepare calls
 * then act on the loaded state.
 */
package com.yandex.mobile.ads.impl

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExoPlayerAdsManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val exoPlayer = ExoPlayer.Builder(context).build()
    private val container = FrameLayout(context)
    /**
     * Supplies the container as the ad view group and one close-ad overlay, which the manager
     * turns into a friendly overlay.
     */
    private val adViewProvider = object : AdViewProvider {
        override fun getAdViewGroup() = container

        override fun getAdOverlayInfos() = listOf(AdOverlayInfo(View(context), AdOverlayInfo.PURPOSE_CLOSE_AD, "close"))
    }
    /**
     * Every AdPlaybackState handed to the player is appended here, in order.
     */
    private val states = mutableListOf<AdPlaybackState>()
    private val eventListener = object : AdsLoader.EventListener {
        override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) {
            states += adPlaybackState
        }
    }
    private val bindingControllerHolder = BindingControllerHolder()
    private val adStateHolder = AdStateHolder()
    private val adPlaybackStateController = AdPlaybackStateController()

    /**
     * The page id goes to the ad loading controller, which requests ad groups at 0 ms and 30 000
     * ms; an empty page id makes loading fail. setPlayer runs before the manager is returned, so
     * start already has a player.
     */
    private fun manager(pageId: String = "page-1") = ExoPlayerAdsManager(
        AdStateDataController(), AdPlaybackStateCreator(), AdBindingControllerCreator(), bindingControllerHolder,
        AdLoadingController(pageId, listOf(0L, 30_000L)), PlayerStateController(),
        ExoPlayerAdPrepareHandler(adStateHolder, adPlaybackStateController), PositionProviderHolder(), PlayerListener(),
        VideoAdPlaybackProxyListener(), adStateHolder, adPlaybackStateController, CurrentExoPlayerProvider(),
        PlayerStateHolder(),
    ).apply { setPlayer(exoPlayer) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun releasePlayer() = exoPlayer.release()

    @Test
    fun startLoadsTheAdIntoTheViewGroupAndHandsItsAdPlaybackStateToThePlayer() {
        manager().start(eventListener, adViewProvider, "ads-1")
        idle()

        assertEquals(1, states.size)
        assertEquals("ads-1", states[0].adsId)
        // Group times in the state are in microseconds: 30 000 ms becomes 30 000 000 us.
        assertEquals(listOf(0L, 30_000_000L), (0 until states[0].adGroupCount).map { states[0].getAdGroup(it).timeUs })
        // A successful load leaves a binding controller in the holder, playing into the container.
        val controller = bindingControllerHolder.getBindingController()!!
        assertEquals(AdBindingController.State.PLAYING, controller.state)
        assertEquals(container, controller.viewGroup)
        // The single close-ad overlay from the provider maps to one CLOSE_AD friendly overlay.
        assertEquals(FriendlyOverlay.FriendlyOverlayPurpose.CLOSE_AD, controller.friendlyOverlays.single().purpose)
        assertTrue(controller.instreamAd.isLoaded)
    }

    @Test
    fun aLoadRunsOneAtATimeAndNoneOnceAnAdIsThere() {
        val manager = manager()
        manager.start(eventListener, adViewProvider, "ads-1")
        // This load is issued while the load from start is still queued; only one load takes
        // effect.
        manager.loadAd(container, null)
        idle()
        val controller = bindingControllerHolder.getBindingController()
        // A load issued once the ad is present neither reports a state nor replaces the binding
        // controller.
        manager.loadAd(container, null)
        idle()

        // Only one state is reported across start and both explicit loads.
        assertEquals(1, states.size)
        assertEquals(controller, bindingControllerHolder.getBindingController())
    }

    @Test
    fun aLoadErrorLetsTheContentPlayWithoutAds() {
        // An empty page id makes the load fail.
        manager(pageId = "").start(eventListener, adViewProvider, "ads-1")
        idle()

        // On failure the player gets AdPlaybackState.NONE and no binding controller is stored, so
        // the content plays without ads.
        assertEquals(listOf(AdPlaybackState.NONE), states)
        assertEquals(null, bindingControllerHolder.getBindingController())
    }

    @Test
    fun prepareResultsReachTheAdState() {
        val manager = manager()
        manager.start(eventListener, adViewProvider, "ads-1")
        idle()
        // Group 0, ad 0 prepares; group 1, ad 0 fails with an IOException.
        manager.handlePrepareComplete(0, 0)
        manager.handlePrepareError(1, 0, IOException("no media"))

        // Only the prepared pair is recorded in the ad state holder.
        assertEquals(setOf(0 to 0), adStateHolder.preparedAds)
        // The failed ad is marked as an error in the latest reported state.
        assertEquals(AdPlaybackState.AD_STATE_ERROR, states.last().getAdGroup(1).states[0])
        // In that same state the prepared ad still reads unavailable.
        assertEquals(AdPlaybackState.AD_STATE_UNAVAILABLE, states.last().getAdGroup(0).states[0])
    }

    @Test
    fun stopSavesTheAdResumePositionAndTheNextStartResumes() {
        // Wraps the real player so that it reports an ad playing at 2 500 ms.
        val playingAd = object : ForwardingPlayer(exoPlayer) {
            override fun isPlayingAd() = true

            override fun getCurrentPosition() = 2_500L
        }
        val manager = manager().apply { setPlayer(playingAd) }
        manager.start(eventListener, adViewProvider, "ads-1")
        idle()
        manager.stop()

        // stop stores the ad position in microseconds: 2 500 ms becomes 2 500 000 us.
        assertEquals(2_500_000L, states.last().adResumePositionUs)

        states.clear()
        // This start reports the saved state at once, without a looper drain, and the binding
        // controller is playing again.
        manager.start(eventListener, adViewProvider, "ads-1")
        assertEquals(2_500_000L, states.single().adResumePositionUs)
        assertEquals(AdBindingController.State.PLAYING, bindingControllerHolder.getBindingController()!!.state)
    }

    @Test
    fun releaseLeavesTheBindingReleasedAndTheNextStartLoadsAgain() {
        val manager = manager()
        manager.start(eventListener, adViewProvider, "ads-1")
        idle()
        val released = bindingControllerHolder.getBindingController()!!
        // release sets the held controller to RELEASED and resets the playback state controller to
        // NONE.
        manager.release()

        assertEquals(AdBindingController.State.RELEASED, released.state)
        assertEquals(AdPlaybackState.NONE, adPlaybackStateController.getAdPlaybackState())

        // After release, a new start runs a fresh load under the new ads id.
        manager.start(eventListener, adViewProvider, "ads-2")
        idle()
        // A new binding controller replaces the released one.
        assertNotSame(released, bindingControllerHolder.getBindingController())
        assertEquals("ads-2", states.last().adsId)
    }
}
