/*
 * Drives a screen of macro actions: fetching them from the latest client, filtering them locally
 * by search text, executing one, and toggling marked ids. refresh is the data path: it fetches on
 * the IO dispatcher with the current filter flags, puts marked actions first, stores them in items
 * and publishes them, and search only filters that stored list. Execute, clear-timer and refresh
 * work each keeps its own Job, so a new call cancels the earlier one. mark changes nothing while
 * serverSetting is null.
 */
package com.pelrafen.an4.ui.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.timerFlow
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import unnamed.ServerSettingsLoader2
import unnamed.handleActionsError

class ActionsModel @Inject constructor(
    private val clientProvider: ClientProvider,
    internal val features: Features,
    private val analytics: Analytics
) : ViewModelBase<ActionsState>() {
    init { _state.value = ActionsState() }

    internal var serverSetting: ServerSettingEntity? = null
    /**
     * Starts as a bare Job so the first execute can cancel it without a null check.
     */
    private var executingJob: Job = Job()
    private var clearJob: Job? = null
    private var refreshJob: Job? = null

    val stateLoading: MutableLiveData<Loading> = MutableLiveData()

    val items = mutableListOf<MacroAction>()

    private fun isItemMarked(id: String): Boolean =
        serverSetting?.actionMarkedIds?.contains(id) == true

    // Resets the executing state once the given delay has passed
    internal fun clearExecutingStateWithDelay(delayMillis: Long) {
        // Kept so execute can cancel a pending reset before starting a new run.
        clearJob = timerFlow(delayMillis.toDuration(DurationUnit.MILLISECONDS))
            .onCompletion { cause ->
                // onCompletion also fires on failure, so Idle is restored then too; a cancelled
                // timer leaves the state alone.
                if (cause !is CancellationException) {
                    _state.value = state.value?.copy(executing = Loading.Idle)
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun execute(action: MacroAction) {
        analytics.uiAction("Actions", "execute")
        _state.value = state.value?.copy(executing = Loading.Progress())

        // Cancelling the pending clear timer stops an earlier run's delayed Idle from overwriting
        // this run's progress.
        executingJob.cancel()
        clearJob?.cancel()
        executingJob = clientProvider.getLast()
            .onEach { client -> client.actions().executeAction(action.id()) }
            .flowOn(Dispatchers.IO)
            .onEach {
                // Reached only after executeAction returns without throwing; full progress shows
                // for one second, then Idle.
                _state.value = state.value?.copy(executing = Loading.Progress(1f))
                clearExecutingStateWithDelay(1000L)
            }
            .catch {
                // A failure in getting the client or executing the action puts the indicator
                // straight back to Idle.
                _state.value = state.value?.copy(executing = Loading.Idle)
            }
            .launchIn(viewModelScope)
    }

    fun cancelExecuting() {
        // Only the execute flow is stopped; a clear timer that has already started still runs and
        // sets Idle later.
        executingJob.cancel()
        _state.value = state.value?.copy(
            executing = Loading.Idle)
    }

    fun mark(id: String) {
        // Toggles the id in a copy of the marked ids and keeps first-seen order. Example: marked
        // ["a","b"]: mark("a") gives ["b"], and mark("c") gives ["a","b","c"].
        serverSetting?.actionMarkedIds
            ?.toMutableSet()
            ?.apply {
                when {
                    contains(id) -> remove(id)
                    else -> add(id)
                }
            }?.toList()?.also {
                serverSetting = serverSetting!!.copy(actionMarkedIds = it)

                // The published actions are not re-sorted here; newly marked items move to the
                // front on the next refresh.
                _state.value = state.value?.copy(actionMarkedIds = it)

                viewModelScope.launch(Dispatchers.IO) {
                    // Reads serverSetting when the coroutine runs, off the main thread, and hands
                    // it to features.
                    serverSetting?.let { setting -> features.put(setting) }
                }
            }
        analytics.uiAction("Actions", "mark item")
    }

    fun refresh() {
        stateLoading.value = Loading.Progress()
        refreshJob?.cancel()
        // Cancelling the previous refresh stops a slower, older response from replacing a list
        // fetched with newer filter flags. compareBy on a Boolean puts false before true, and
        // sortedWith is stable. So marked actions come first in server order, then unmarked ones.
        // A null result becomes an empty list.
        refreshJob = clientProvider.getLast()
            .onEach { client -> ServerSettingsLoader2(this@ActionsModel, client) }
            .map { client ->
                client.actions().getActions(
                    state.value?.onlyUserDefined ?: false,
                    state.value?.onlyAddedToMenu ?: false
                )
                    // marked actions go first
                    ?.sortedWith(compareBy { action -> !isItemMarked(action.id()) }) ?: emptyList()
            }
            .flowOn(Dispatchers.IO)
            .onEach { list ->
                items.clear()
                // items holds the full fetched list that search filters against.
                items.addAll(list)
                _state.value = state.value?.copy(actions = list)
                stateLoading.value = Loading.Idle
            }
            // On failure the error is logged and shown (the grid's no-connection view, with retry).
            .catch { handleActionsError(it) }
            .launchIn(viewModelScope)
    }


    /**
     * Case-insensitive substring match over items; an empty value shows every item. Example: "lig"
     * matches "Living Light".
     */
    fun search(value: String) {
        _state.value = state.value?.copy(
            actions = items.filter {
                if (value.isNotEmpty()) it.name.contains(value, true)
                else true
            },
            search = value
        )
    }

    fun setOnlyAddedToMenu(value: Boolean) {
        analytics.uiAction("Actions", "set OnlyAddedToMenu=$value")
        // The two filters exclude each other. Turning this one on clears onlyUserDefined; turning
        // it off leaves onlyUserDefined as it is. Example: onlyUserDefined true and value true
        // gives true and false, which is false.
        _state.value = state.value?.copy(
            onlyUserDefined = state.value?.onlyUserDefined?.and(!value) ?: false,
            onlyAddedToMenu = value
        )
        // Refetches because both flags are passed to getActions rather than applied to items.
        refresh()
    }

    fun setOnlyUserDefined(value: Boolean) {
        analytics.uiAction("Actions", "set OnlyUserDefined=$value")
        // Mirrors setOnlyAddedToMenu: value true clears onlyAddedToMenu, then the list is
        // refetched.
        _state.value = state.value?.copy(
            onlyUserDefined = value,
            onlyAddedToMenu = state.value?.onlyAddedToMenu?.and(!value) ?: false
        )
        refresh()
    }
}
