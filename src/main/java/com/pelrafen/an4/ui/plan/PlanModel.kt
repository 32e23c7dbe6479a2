/*
 * A view model for a floor-plan screen that keeps one PlanState in LiveData and changes it only by
 * copying the current value with new fields. init loads the plans from the latest client and picks
 * one. That choice runs through onPlanChosen, onFloorChosen, the floor image decode and
 * showMapItems, which together fill the plan, floor, image and marker fields. Map callbacks record
 * the selected item and load its actions, and executeAction runs one of them and then reloads that
 * object's status. A repeating refresh held in refreshJob reloads all statuses until stop is
 * called.
 */
package com.pelrafen.an4.ui.plan

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.map_utils.GeoMap
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.tickerFlow
import com.pelrafen.an4.utils.timerFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
class PlanModel @Inject constructor(
    private val clientProvider: ClientProvider,
    private val prefs: Prefs,
    private val analytics: Analytics,
) : ViewModel(), GeoMap.Listener {

    /**
     * The initial PlanState() makes sure every state.value?.copy(...) below has a value to copy.
     * Writes go through .value, so they must run on the main thread, which viewModelScope
     * provides.
     */
    internal val stateLiveData: MutableLiveData<PlanState> = MutableLiveData(PlanState())
    val state: LiveData<PlanState> = stateLiveData

    /**
     * Holds whichever was launched last among the plan load, the action execution and the status
     * refreshes, so cancelling it stops only that latest one.
     */
    private var actionJob: Job = Job()
    private var itemActionsJob: Job = Job()
    private var refreshJob: Job = Job()
    /**
     * Set by onMapItemClick and cleared by onMapClick; executeAction reads it when its flow runs,
     * not when the call is made.
     */
    private var selectedItemId: String = ""

    fun init(targetId: String) {
        // The old loading result is reset before the previous refresh and load are cancelled.
        stateLiveData.value = state.value?.copy(loading = Loading.Idle)

        Timber.d("stop autoupdate")
        refreshJob.cancel()

        actionJob.cancel()

        actionJob = viewModelScope.launch {
            // Clients without a floor plan are skipped. flatMapConcat collects each client's
            // plans() flow in turn, so a later client waits until the earlier plans flow
            // completes.
            clientProvider.getLast()
                .filter { it.floorPlan() != null }
                .flatMapConcat { it.floorPlan()!!.plans() }
                .catch {
                    // On failure every plan and floor field is cleared, so no plan, floor or image
                    // stays on screen after the error.
                    stateLiveData.value = state.value?.copy(
                        loading = Loading.Error(error = it),
                        currentPlan = null,
                        plans = emptyList(),
                        floors = emptyList(),
                        currentFloor = null,
                        floorImage = null
                    )
                }
                .collect { plans ->
                    stateLiveData.value = state.value?.copy(plans = plans)

                    // With target "b" and plans [a, b], b is chosen; an unknown target falls back
                    // to a; an empty list chooses nothing, but the refresh below still starts.
                    val plan = plans.find { it.id == targetId } ?: plans.firstOrNull()
                    if (plan != null) {
                        onPlanChosen(plan)
                    }

                    Timber.d("start autoupdate")
                    // true makes the first status load also rebuild the markers of the current
                    // floor.
                    refreshObjectStates(true)
                }
        }
        analytics.screenShown("Plan")
    }

    fun onPlanChosen(plan: Plan) {
        // Choosing the plan that is already current is ignored, so another plans emission does not
        // reset the floor.
        if (state.value?.currentPlan?.id == plan.id) return

        Timber.i("onPlanChosen: ${plan.name}")
        analytics.uiAction("Plan", "plan chosen")

        // currentFloor keeps its old value until onFloorChosen runs, and it stays unchanged when
        // the plan has no layers.
        stateLiveData.value =
            state.value?.copy(
                currentPlan = plan,
                floors = plan.layers,
                liveCameraId = ""
            )

        if (plan.layers.isNotEmpty()) {
            onFloorChosen(plan.layers.first())
        }
    }

    fun onFloorChosen(floor: Floor) {
        Timber.i("onFloorChosen: ${floor.name}")
        analytics.uiAction("Plan", "floor chosen")
        stateLiveData.value =
            state.value?.copy(
                loading = Loading.Progress(),
                liveCameraId = "",
                currentFloor = floor
            )

        // This collection is not held in any Job. The !! throws when the client has no floor plan,
        // and catch turns that into an Error state.
        clientProvider.getLast()
            .map { it.floorPlan()!!.floorImage(floor) }
            .map { BitmapFactory.decodeStream(it) }
            .catch {
                stateLiveData.value = state.value?.copy(
                    floorImage = null,
                    loading = Loading.Error(error = it),
                    liveCameraId = ""
                )
            }
            .onEach {
                // floorImage may be null with Loading.Success(), since BitmapFactory.decodeStream
                // returns null when the data cannot be decoded.
                stateLiveData.value = state.value?.copy(
                    floorImage = it,
                    loading = Loading.Success(),
                )
                // This also sets currentFloor again and replaces the markers with those of this
                // floor.
                showMapItems(floor)
            }
            .launchIn(viewModelScope)
    }

    override fun onMapReady() {

    }

    override fun onMapClick() {
        // Clearing the selection and the live camera closes the preview of the clicked item.
        selectedItemId = ""

        stateLiveData.value = state.value?.copy(liveCameraId = "")
    }

    override fun onMapClusterClick(cameras: List<Camera>) {
    }

    override fun onMapItemClick(id: String) {

        selectedItemId = id

        // The previous item's lookup is cancelled so that its late reply cannot overwrite the
        // actions of the new item.
        itemActionsJob.cancel()
        itemActionsJob = clientProvider.getLast()
            .map { it.actions().objectActions() }
            .filterNotNull()
            .onEach {
                // The live camera switches as soon as an actions API exists, before the actions
                // arrive; clients without objectActions are dropped by filterNotNull and change
                // nothing.
                stateLiveData.value = state.value?.copy(liveCameraId = id)
            }
            .map { objectActionsApi ->
                objectActionsApi.getActions(id)
            }
            .catch {
                // On failure the actions panel is hidden and the error goes to actionExecution, not
                // loading; on success it opens only when actions exist.
                stateLiveData.value = state.value?.copy(
                    actions = emptyList(),
                    showActions = false,
                    actionExecution = Loading.Error(error = it)
                )
            }
            .onEach { actions ->
                stateLiveData.value =
                    state.value?.copy(actions = actions, showActions = actions.isNotEmpty())
            }
            .launchIn(viewModelScope)
    }

    fun executeAction(action: MacroAction) {
        analytics.uiAction("Plan", "execute action")

        // The panel is hidden while the action runs, but the actions list is kept.
        stateLiveData.value = state.value?.copy(
            loading = Loading.Progress(),
            showActions = false
        )

        actionJob = clientProvider.getLast()
            .map {
                it.actions().objectActions()
            }
            .filterNotNull()
            .onEach {
                Timber.d("execute action on $selectedItemId")
            }
            .map { actionsApi ->
                actionsApi.executeAction(selectedItemId, action.id())
            }
            .catch {
                // loading is set to Success even on failure so that the progress indicator ends.
                // The cause is wrapped in an Exception and stored in actionExecution, and
                // showActions and actions are written back with their current values.
                stateLiveData.value = state.value?.copy(
                    loading = Loading.Success(),
                    actionExecution = Loading.Error(error = Exception(it)),
                    showActions = state.value?.showActions ?: false,
                    actions = state.value?.actions ?: emptyList()
                )
            }
            .onEach {
                stateLiveData.value = state.value?.copy(
                    actionExecution = Loading.Success(),
                    showActions = state.value?.showActions ?: false,
                    actions = state.value?.actions ?: emptyList()
                )
                // After a successful execution, only this object's status is reloaded.
                refreshObjectState(selectedItemId)
            }
            .launchIn(viewModelScope)
    }

    fun clearActionExecutionResult() {
        stateLiveData.value = state.value?.copy(actionExecution = Loading.Idle)
    }

    fun onActionsHide() {
        stateLiveData.value =
            state.value?.copy(actions = emptyList(), showActions = false)
    }

    fun stop() {
        Timber.d("stop autoupdate")
        // Only the repeating refresh stops here; a running load or action keeps going, and init
        // starts the refresh again.
        refreshJob.cancel()
    }

    // Loads the state of a single object after a short delay.
    private fun refreshObjectState(objectId: String) {
        stateLiveData.value = state.value?.copy(loading = Loading.Progress())

        // The reply is merged into the states map by key, so {a→1} plus b→2 gives {a→1, b→2}, and
        // a repeated key replaces only its own entry.
        actionJob = timerFlow(2.seconds)
            .onEach { Timber.d("refresh state of $objectId") }
            .flatMapConcat { clientProvider.getLast() }
            .map { it.floorPlan()!!.status(objectId) }
            .catch {
                stateLiveData.value = state.value?.copy(loading = Loading.Error(error = it))
            }
            .onEach { objectState ->
                stateLiveData.value = state.value?.copy(
                    loading = Loading.Success(),
                    states = state.value?.states.orEmpty() + (objectId to objectState)
                )
            }
            .launchIn(viewModelScope)
    }

    // Restarts the periodic refresh and loads the states of all objects.
    private fun refreshObjectStates(showItems: Boolean) {
        // The ticker is cancelled and relaunched on every call, including the calls made from its
        // own ticks, so only one ticker runs and its schedule restarts at each tick.
        refreshJob.cancel()
        refreshJob = tickerFlow(15.seconds, 15.seconds)
            .onEach { refreshObjectStates(false) }
            .launchIn(viewModelScope)

        stateLiveData.value = state.value?.copy(loading = Loading.Progress())

        actionJob.cancel()
        // This cancels whatever actionJob holds at this point, which may be the plan load or an
        // action execution.
        actionJob = timerFlow(2.seconds)
            .onEach { Timber.d("refresh object states") }
            .flatMapConcat { clientProvider.getLast() }
            .map { it.floorPlan()!!.status().orEmpty() }
            .onEach { states ->
                stateLiveData.value = state.value?.copy(
                    loading = Loading.Success(),
                    states = states
                )
                if (showItems) {
                    // Only the first load from init passes true; ticks pass false and leave the
                    // markers as they are.
                    showMapItems(state.value?.currentFloor)
                }
            }
            .catch {
                // Because catch comes after onEach, an exception thrown while updating the state
                // is also turned into an Error state.
                stateLiveData.value = state.value?.copy(loading = Loading.Error(error = it))
            }
            .launchIn(viewModelScope)
    }

    internal fun showMapItems(floor: Floor?) {
        Timber.i("showMapItems of floor: ${floor?.name}, points: ${floor?.points?.size}")

        if (floor != null) {
            // With a null floor nothing happens. Otherwise the floor is stored before the markers
            // are built, so items and currentFloor refer to the same floor.
            stateLiveData.value = state.value?.copy(currentFloor = floor)

            clientProvider.getLast()
                .map { client ->
                    // points with TITLE ids are labels, not objects
                    floor.points
                        .filter { point ->
                            !point.id.startsWith("TITLE")
                        }
                        .map { point ->

                            var name = client.configuration().getNameById(point.id)

                            if (name.isEmpty()){
                                // Points with no configured name are labelled with their raw id.
                                name = point.id
                            }

                            PlanShowMapClusterItem(
                                label = name,
                                point = point,
                                floor = floor,
                                aspectRatio = floor.width.toDouble() / floor.height
                            )
                        }
                }
                .onEach {
                    // The whole marker list is replaced on each client emission.
                    stateLiveData.value = state.value?.copy(items = it)
                }
                .catch {
                    // A failure is only logged, so the previous markers stay on screen.
                    Timber.e(it)
                }
                .launchIn(viewModelScope)
        }
    }
}
