/*
 * Tests several host-side helpers under Robolectric. Most of it drives DebugPanelViewModel, built
 * from fixed use cases and mappers, through a sequence of actions. It reads the state after each
 * main-looper drain and collects one-off events from eventFlow. The rest checks layout inflation
 * by design, a main-thread runner, a route blacklist, the configuration parser and binding of web
 * media content to a media view.
 */
package com.yandex.mobile.ads.impl

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.monetization.ads.nativeads.CustomizableMediaView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostFragmentsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adUnits = listOf("adunit-1", "adunit-2")
    /**
     * The use cases return fixed data: a report string, one feed entry and the two ad unit names,
     * so each state can be compared with exact lists.
     */
    private val viewModel = DebugPanelViewModel(
        GetInspectorReportUseCase { "report" }, SwitchDebugErrorIndicatorVisibilityUseCase(),
        GetDebugPanelFeedDataUseCase(listOf("feed")), GetAdUnitsDataUseCase(adUnits), GetAdUnitDataUseCase(adUnits),
        GetMediationNetworkDataUseCase(), DebugPanelFeedUiMapper(), AdUnitsUiMapper(), AdUnitUiMapper(),
        AdUnitMediationAdapterUiMapper(), MediationNetworkUiMapper(),
    )
    private val events = mutableListOf<DebugPanelEvent>()

    /**
     * Dispatches an action, drains the main looper so queued updates run, then returns the state
     * as it now stands.
     */
    private fun dispatch(action: DebugPanelAction): DebugPanelState {
        viewModel.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value
    }

    @Test
    fun theDebugPanelStepsForwardAndBackThroughItsScreens() {
        // Collection starts before any action so that no event is missed; events emitted during
        // later drains are appended to the list.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        // Reload fills the errors list with the single feed item.
        assertEquals(listOf(DebugPanelItem("feed")), dispatch(DebugPanelAction.Reload).errors)
        // Loading moves to the ad units screen, where content is Loading and the errors list holds
        // one item per ad unit.
        val adUnitsScreen = dispatch(DebugPanelAction.Loading)
        assertEquals(DataState.Loading, adUnitsScreen.content)
        assertEquals(adUnits.map(::DebugPanelItem), adUnitsScreen.errors)
        // Selecting a mapped network list makes the content Ready with those entries.
        assertEquals(DataState.Ready(listOf("net")), dispatch(DebugPanelAction.Select(DataMap(listOf("net")))).content)
        // ClearError steps back one screen, so the content returns to Loading.
        assertEquals(DataState.Loading, dispatch(DebugPanelAction.ClearError).content)
        // A failure whose message names an ad unit narrows the errors to that unit.
        assertEquals(listOf(DebugPanelItem("adunit-2")), dispatch(DebugPanelAction.Fail(IllegalStateException("adunit-2"))).errors)
        dispatch(DebugPanelAction.ClearError)
        // After two more steps back, the content is back to Initial.
        assertEquals(DataState.Initial, dispatch(DebugPanelAction.ClearError).content)
        dispatch(DebugPanelAction.ClearError)
        dispatch(DebugPanelAction.FetchInspectorReport)
        // Only these two events are emitted over the whole run: ClosePanel first, then the report
        // fetched by FetchInspectorReport.
        assertEquals(listOf(DebugPanelEvent.ClosePanel, DebugPanelEvent.InspectorReportReady("report")), events)
    }

    @Test
    fun anErrorNamingNoAdUnitStepsBack() {
        dispatch(DebugPanelAction.Loading)
        // A failure message that names no ad unit still steps back, and the content reads Loading
        // afterwards.
        assertEquals(DataState.Loading, dispatch(DebugPanelAction.Fail(IllegalStateException("unknown"))).content)
    }

    @Test
    fun theInflaterGivesTheDesignsViewOrNull() {
        val container = FrameLayout(activity)
        val design = LayoutDesign(android.R.layout.activity_list_item, LinearLayout::class.java)
        // The inflated root must match the design's view class, so a LinearLayout design gives a
        // LinearLayout.
        assertTrue(DesignViewInflater<LinearLayout>().inflate(container, design) is LinearLayout)
        // The same layout declared as a FrameLayout design gives null, because its root is a
        // LinearLayout, as the line above shows.
        assertNull(DesignViewInflater<FrameLayout>().inflate(container, LayoutDesign(android.R.layout.activity_list_item, FrameLayout::class.java)))
    }

    @Test
    fun theRunnerRunsInlineOnTheMainThreadAndQueuesOtherwise() {
        val runner = MainThreadRunner()
        val ran = mutableListOf<String>()
        // On the main thread the block runs at once.
        runner.runOnMainThread { ran += "inline" }
        // From a worker thread the block is posted, so after join it still has not run.
        Thread { runner.runOnMainThread { ran += "queued" } }.apply { start(); join() }
        assertEquals(listOf("inline"), ran)
        // Draining the main looper runs the queued block after the inline one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("inline", "queued"), ran)
    }

    @Test
    fun theBlacklistKeepsFailedRoutesUntilRemoved() {
        val blacklist = RouteBlacklist()
        blacklist.addFailedRoute(Route("https://a"))
        // Routes compare by value: a new Route with the same URL is found.
        assertTrue(blacklist.isFailedRoute(Route("https://a")))
        blacklist.removeRoute(Route("https://a"))
        assertFalse(blacklist.isFailedRoute(Route("https://a")))
    }

    @Test
    fun theConfigurationParserMapsTheResponseBeforeParsingIt() {
        val reported = mutableListOf<String>()
        // The callback collects reported messages; its second argument is ignored.
        val parser = SdkConfigurationParser({ message, _ -> reported += message })
        // A 200 response with a JSON object parses to a configuration holding its key-value pairs.
        assertEquals(SdkConfiguration(mapOf("a" to "1")), parser.parse(NetworkResponse(200, """{"a":"1"}""".toByteArray())))
        // A body that is not JSON makes parse throw, and runCatching records the failure.
        assertTrue(runCatching { parser.parse(NetworkResponse(200, "oops".toByteArray())) }.isFailure)
        // The failed parse is also reported once through the callback.
        assertEquals(1, reported.size)
    }

    @Test
    fun theMediaBinderBindsAndUnbindsTheWebContent() {
        val view = CustomizableMediaView(activity)
        val wrapper = MraidWebViewWrapper<MraidWebView, MediaData>(MraidWebView())
        // The binder joins the view, a web view adapter, a render controller and the wrapper that
        // keeps the bound data.
        val binder = NativeMediaViewBinder(view, MraidWebViewAdapter(), MediaViewRenderController(), wrapper)
        val value = MediaValue(MediaData("<p>ad</p>"))
        // The cast selects the overload that takes a view and a value.
        binder.bind(view as android.view.View, value)
        assertTrue(binder.isBound(view, value))
        binder.bind(view as android.view.View)
        // The one-argument call leaves the wrapper with no bound data.
        assertNull(wrapper.boundData)
    }
}
