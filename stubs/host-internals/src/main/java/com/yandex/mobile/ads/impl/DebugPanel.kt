// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel {
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}

data class DebugPanelItem(val text: String)

data class DataMap<T>(val items: List<T>)

data class DebugPanelState(
    val error: DebugPanelState?,
    val content: DataState,
    val isLoading: Boolean,
    val errors: List<DebugPanelItem>,
)

sealed class DataState {
    data object Initial : DataState()
    data object Loading : DataState()
    data class Error(val error: Throwable) : DataState()
    data class Success<T>(val item: T) : DataState()
    data class Ready(val items: List<*>) : DataState()
}

sealed class DebugPanelAction {
    data object Reload : DebugPanelAction()
    data object FetchInspectorReport : DebugPanelAction()
    data object ToggleErrorIndicator : DebugPanelAction()
    data object ClearError : DebugPanelAction()
    data object Loading : DebugPanelAction()
    data class Fail(val error: Throwable) : DebugPanelAction()
    data class Select<T>(val item: DataMap<T>) : DebugPanelAction()
    data class Message(val event: String) : DebugPanelAction()
}

sealed class DebugPanelEvent {
    data class InspectorReportReady(val data: String) : DebugPanelEvent()
    data class InspectorReportFailed(val error: Throwable) : DebugPanelEvent()
    data object InspectorReportLoading : DebugPanelEvent()
    data object ClosePanel : DebugPanelEvent()
    data class ShowMessage(val message: String) : DebugPanelEvent()
}

sealed class InspectorReportResult {
    data class Success(val data: String) : InspectorReportResult()
    data class Error(val error: Throwable) : InspectorReportResult()
    data object Loading : InspectorReportResult()
}

/** Builds the inspector report from the given source; a failing source gives an Error. */
class GetInspectorReportUseCase(private val report: () -> String) {
    suspend fun execute(): InspectorReportResult =
        runCatching(report).fold({ InspectorReportResult.Success(it) }, { InspectorReportResult.Error(it) })
}

class SwitchDebugErrorIndicatorVisibilityUseCase {
    var isVisible = false
        private set

    fun execute() {
        isVisible = !isVisible
    }
}

class GetDebugPanelFeedDataUseCase(private val feed: List<String>) {
    suspend fun execute(): List<String> = feed
}

class GetAdUnitsDataUseCase(private val adUnits: List<String>) {
    suspend fun execute(): List<String> = adUnits
}

/** The ad unit that an error names, or null when it names none of them. */
class GetAdUnitDataUseCase(private val adUnits: List<String>) {
    suspend fun execute(error: Throwable): String? = adUnits.firstOrNull { it == error.message }
}

/** The mediation networks among the given items, or null when there are none. */
class GetMediationNetworkDataUseCase {
    suspend fun execute(items: List<*>): List<*>? = items.takeIf { it.isNotEmpty() }
}

/** Turns loaded data into list items: one per element of a collection, else one for the value. */
open class DebugPanelUiMapper {
    fun map(data: Any?): List<DebugPanelItem> = when (data) {
        null -> emptyList()
        is DataMap<*> -> map(data.items)
        is Collection<*> -> data.map { DebugPanelItem(it.toString()) }
        else -> listOf(DebugPanelItem(data.toString()))
    }
}

class DebugPanelFeedUiMapper : DebugPanelUiMapper()

class AdUnitsUiMapper : DebugPanelUiMapper()

class AdUnitUiMapper : DebugPanelUiMapper()

class AdUnitMediationAdapterUiMapper : DebugPanelUiMapper()

class MediationNetworkUiMapper : DebugPanelUiMapper()
