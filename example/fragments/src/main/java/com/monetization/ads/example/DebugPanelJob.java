/*
 * Builds a DebugPanelViewModel over two fixed ad unit ids and collects its event flow in a
 * main-thread coroutine scope. A comma-separated action string is parsed by action() into
 * DebugPanelAction objects, which are dispatched in order. After each dispatch the Robolectric
 * main looper is idled before the state is read, and the scope is cancelled at the end whether or
 * not an action threw.
 */
package com.monetization.ads.example;

import com.yandex.mobile.ads.impl.AdUnitMediationAdapterUiMapper;
import com.yandex.mobile.ads.impl.AdUnitUiMapper;
import com.yandex.mobile.ads.impl.AdUnitsUiMapper;
import com.yandex.mobile.ads.impl.DataMap;
import com.yandex.mobile.ads.impl.DebugPanelAction;
import com.yandex.mobile.ads.impl.DebugPanelFeedUiMapper;
import com.yandex.mobile.ads.impl.DebugPanelViewModel;
import com.yandex.mobile.ads.impl.GetAdUnitDataUseCase;
import com.yandex.mobile.ads.impl.GetAdUnitsDataUseCase;
import com.yandex.mobile.ads.impl.GetDebugPanelFeedDataUseCase;
import com.yandex.mobile.ads.impl.GetInspectorReportUseCase;
import com.yandex.mobile.ads.impl.GetMediationNetworkDataUseCase;
import com.yandex.mobile.ads.impl.MediationNetworkUiMapper;
import com.yandex.mobile.ads.impl.SwitchDebugErrorIndicatorVisibilityUseCase;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.shadows.ShadowLooper;

/** The host's debug panel: dispatches the given actions one by one and prints each state and event. */
final class DebugPanelJob {
    private DebugPanelJob() {}

    static void run(String actions) {
        // One list feeds the inspector report text and both ad unit use cases, so all of them see
        // the same two ids.
        List<String> adUnits = List.of("adunit-1", "adunit-2");
        DebugPanelViewModel viewModel = new DebugPanelViewModel(
                new GetInspectorReportUseCase(() -> "inspector report for " + adUnits),
                new SwitchDebugErrorIndicatorVisibilityUseCase(),
                new GetDebugPanelFeedDataUseCase(List.of("SDK", "Ad units", "Mediation")),
                new GetAdUnitsDataUseCase(adUnits),
                new GetAdUnitDataUseCase(adUnits),
                new GetMediationNetworkDataUseCase(),
                new DebugPanelFeedUiMapper(), new AdUnitsUiMapper(), new AdUnitUiMapper(),
                new AdUnitMediationAdapterUiMapper(), new MediationNetworkUiMapper());
        // MainScope runs on the main dispatcher, so under Robolectric its work waits on the main
        // looper until that looper is idled.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Events emitted while an action is handled are printed when the looper is idled, before
        // that action's state line; the lambda returns Unit because it stands in for a suspend
        // function.
        FlowKt.launchIn(FlowKt.onEach(viewModel.getEventFlow(), (event, continuation) -> {
            Host.print("event " + event);
            return Unit.INSTANCE;
        }), scope);
        try {
            // Printed once before any action, so an empty action string prints only this line.
            Host.print("state " + viewModel.getStateFlow().getValue());
            // Empty elements are skipped: "" splits to one empty string, and "Reload,,ClearError"
            // gives two actions.
            for (String action : actions.split(",")) {
                if (action.isEmpty()) {
                    continue;
                }
                viewModel.dispatch(action(action));
                // Without this idle, coroutine work started by dispatch would not have run yet and
                // the printed state could predate the action.
                ShadowLooper.idleMainLooper();
                Host.print(action + " -> state " + viewModel.getStateFlow().getValue());
            }
        } finally {
            // Stops the event collector even when an unknown action name throws out of the loop.
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** An action by name: Reload, FetchInspectorReport, ToggleErrorIndicator, ClearError, Loading, Fail:msg, Select:a|b, Message:text. */
    private static DebugPanelAction action(String text) {
        // The limit of 2 keeps later colons in the argument, so "Message:a:b" gives the name
        // "Message" and the argument "a:b".
        String[] parts = text.split(":", 2);
        // A name with no colon gets an empty argument, so "Fail" builds an IllegalStateException
        // with an empty message.
        String argument = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "Reload": return DebugPanelAction.Reload.INSTANCE;
            case "FetchInspectorReport": return DebugPanelAction.FetchInspectorReport.INSTANCE;
            case "ToggleErrorIndicator": return DebugPanelAction.ToggleErrorIndicator.INSTANCE;
            case "ClearError": return DebugPanelAction.ClearError.INSTANCE;
            case "Loading": return DebugPanelAction.Loading.INSTANCE;
            case "Fail": return new DebugPanelAction.Fail(new IllegalStateException(argument));
            // The pipe is escaped because split takes a regex; "Select:a|b" gives the list [a, b],
            // and "Select" alone gives a one-element list holding an empty string.
            case "Select": return new DebugPanelAction.Select<>(new DataMap<>(List.of(argument.split("\\|"))));
            case "Message": return new DebugPanelAction.Message(argument);
            // The exception leaves run through its finally block and is printed by the caller's
            // catch.
            default: throw new IllegalArgumentException("no such action: " + text);
        }
    }
}
