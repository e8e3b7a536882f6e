/*
 * Drives the debug panel screen: dispatch turns each action into a state change or a one-off
 * event. The content field of the state selects which use case and mapper loadData runs. The error
 * field holds the state it replaced, so selecting, loading or failing pushes a level and
 * clearError pops one. Loaded list items land in the errors field, while messages, inspector
 * reports and panel closing go out through eventFlow.
 */
package com.yandex.mobile.ads.impl

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * This class is used to manage the state of the Debug Panel UI.
 */
internal class DebugPanelViewModel(
    private val inspectorReportUseCase: GetInspectorReportUseCase,
    private val switchDebugErrorIndicatorVisibilityUseCase: SwitchDebugErrorIndicatorVisibilityUseCase,
    private val debugPanelFeedDataUseCase: GetDebugPanelFeedDataUseCase,
    private val adUnitsDataUseCase: GetAdUnitsDataUseCase,
    private val adUnitDataUseCase: GetAdUnitDataUseCase,
    private val mediationNetworkDataUseCase: GetMediationNetworkDataUseCase,
    private val debugPanelFeedUiMapper: DebugPanelFeedUiMapper,
    private val adUnitsUiMapper: AdUnitsUiMapper,
    private val adUnitUiMapper: AdUnitUiMapper,
    private val adUnitMediationAdapterUiMapper: AdUnitMediationAdapterUiMapper,
    private val mediationNetworkUiMapper: MediationNetworkUiMapper,
) : BaseViewModel() {

    /**
     * Starts at the feed level with no previous state, so the first reload loads the feed and a
     * first clearError closes the panel.
     */
    private val state = MutableStateFlow(
        DebugPanelState(
            error = null,
            content = DataState.Initial,
            isLoading = false,
            errors = emptyList(),
        ),
    )
    val stateFlow: StateFlow<DebugPanelState> = state.asStateFlow()

    /**
     * Has default capacity, so each send suspends until a collector of eventFlow takes the event,
     * which is why sends run in launched coroutines; receiveAsFlow gives each event to one
     * collector only.
     */
    private val events = Channel<DebugPanelEvent>()
    val eventFlow: Flow<DebugPanelEvent> = events.receiveAsFlow()

    fun dispatch(action: DebugPanelAction) {
        when (action) {
            is DebugPanelAction.Reload -> reload()
            is DebugPanelAction.FetchInspectorReport -> fetchInspectorReport()
            is DebugPanelAction.ToggleErrorIndicator -> toggleErrorIndicator()
            is DebugPanelAction.ClearError -> clearError()
            is DebugPanelAction.Loading -> updateToLoadingState()
            is DebugPanelAction.Fail -> updateToErrorState(action.error)
            is DebugPanelAction.Select<*> -> selectItem(action.item)
            is DebugPanelAction.Message -> sendMessage(action.event)
        }
    }

    /**
     * Always passes reset = false, so the loading flag is not raised before the data arrives.
     */
    private fun reload() {
        viewModelScope.launch {
            loadData(reset = false)
        }
    }

    private fun fetchInspectorReport() {
        viewModelScope.launch {
            val event = when (val result = inspectorReportUseCase.execute()) {
                is InspectorReportResult.Success -> DebugPanelEvent.InspectorReportReady(result.data)
                is InspectorReportResult.Error -> DebugPanelEvent.InspectorReportFailed(result.error)
                InspectorReportResult.Loading -> DebugPanelEvent.InspectorReportLoading
            }
            emitEvent(event)
        }
    }

    private fun toggleErrorIndicator() {
        // The switch runs first so that the reloaded items are built after the visibility has
        // changed.
        switchDebugErrorIndicatorVisibilityUseCase.execute()
        reload()
    }

    private fun clearError() {
        // Without a previous state there is nothing to go back to, so the panel is closed.
        val previous = state.value.error
        if (previous == null) {
            emitEvent(DebugPanelEvent.ClosePanel)
        } else {
            // The stored state keeps its own previous state, so repeated calls walk back one level
            // at a time until none is left and the panel closes.
            setState(previous.copy(isLoading = false))
        }
    }

    private fun updateToLoadingState() {
        val current = state.value
        // The current state becomes the previous one for clearError, and Loading content makes the
        // next loadData fetch the ad units list.
        setState(current.copy(error = current, content = DataState.Loading))
        reload()
    }

    private fun updateToErrorState(error: Throwable) {
        val current = state.value
        setState(current.copy(error = current, content = DataState.Error(error)))
        reload()
    }

    private fun selectItem(item: DataMap<*>) {
        // Example: from an Error level the item becomes Success content, later mapped by the
        // mediation adapter mapper; from any other level its items become Ready content, passed to
        // the mediation network use case.
        val newContent = when (state.value.content) {
            is DataState.Error -> DataState.Success(item)
            else -> DataState.Ready(item.items)
        }
        val current = state.value
        setState(current.copy(error = current, content = newContent))
        reload()
    }

    private suspend fun loadData(reset: Boolean) {
        // The content comes from this snapshot, so a state set while the use cases run does not
        // change what is loaded.
        val current = state.value
        if (reset) {
            setState(current.copy(isLoading = true))
        }

        // Each kind of content loads its own data and maps it to list items.
        val items = when (val content = current.content) {
            DataState.Initial -> debugPanelFeedUiMapper.map(debugPanelFeedDataUseCase.execute())
            DataState.Loading -> adUnitsUiMapper.map(adUnitsDataUseCase.execute())
            is DataState.Error -> adUnitDataUseCase.execute(content.error)?.let { result ->
                adUnitUiMapper.map(result)
            }
            is DataState.Success<*> -> adUnitMediationAdapterUiMapper.map(content.item)
            is DataState.Ready -> mediationNetworkDataUseCase.execute(content.items)?.let { result ->
                mediationNetworkUiMapper.map(result)
            }
        }

        // The shown data is no longer available, so step back to the previous state.
        if (items == null) {
            clearError()
            return
        }

        // Copies the latest state, not the snapshot, so navigation made meanwhile is kept and only
        // isLoading and errors change.
        setState(
            state.value.copy(
                isLoading = false,
                errors = items,
            ),
        )
    }

    private fun sendMessage(message: String) {
        viewModelScope.launch {
            events.send(DebugPanelEvent.ShowMessage(message))
        }
    }

    private fun emitEvent(event: DebugPanelEvent): Job {
        return viewModelScope.launch {
            events.send(event)
        }
    }

    private fun setState(newState: DebugPanelState) {
        state.update { newState }
    }

}
