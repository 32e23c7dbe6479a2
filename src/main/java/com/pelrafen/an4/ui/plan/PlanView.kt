/*
 * Shows the plan screen for one target: a top bar, rows of plan and floor chips, the current
 * floor's image with its points, and a bottom sheet of macro actions. PlanView gets a PlanModel
 * from the app component, observes its LiveData as PlanState, and passes the state and the model
 * down to PlanWebView, whose chips and map clicks call back into the model. The model is started
 * with init(targetId) on each lifecycle ON_START and stopped on ON_STOP or when the effect is
 * disposed. Two effects follow the state: showActions opens or closes the sheet, and each
 * actionExecution result becomes a snackbar and is then cleared through the model.
 */
package com.pelrafen.an4.ui.plan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Chip
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.CoroutineScope
import unnamed.showActionResultSnackbar
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanView(availableWidth: Long, targetId: String) {
    // viewModel() keeps one PlanModel per ViewModelStoreOwner, so this factory runs only when none
    // is stored yet; later recompositions get the same instance.
    val contextualizingInteractor = viewModel<PlanModel>(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because create is generic over T; it holds only while this
            // factory is asked for PlanModel, as here.
            return App.component.planModel() as T
        }
    })

    // Until the LiveData emits, the screen renders a default PlanState(), so every field read
    // below must cope with that default.
    val simpleModeModel = contextualizingInteractor.state.observeAsState(PlanState()).value

    val context = LocalContext.current
    // Remembered so the host and its snackbar queue survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope is tied to PlanView's place in composition, not to any effect, so coroutines
    // launched here outlive effect restarts and are cancelled only when PlanView leaves.
    val coroutineScope = rememberCoroutineScope()
    // The owner is read through state so the effect keyed on targetId sees the latest owner without
    // restarting.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Every sheet state change is accepted. The lambda is rebuilt only when the model changes and
    // reads the latest state. Actions are hidden only when the sheet reaches Hidden and no live camera is set.
    val latestModelState = rememberUpdatedState(simpleModeModel)
    val confirmValueChange = remember(contextualizingInteractor) {
        { sheetValue: SheetValue ->
            if (sheetValue === SheetValue.Hidden && latestModelState.value.liveCameraId.isEmpty()) contextualizingInteractor.onActionsHide()
            true
        }
    }
    // With skipPartiallyExpanded set, the sheet moves only between Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = confirmValueChange
    )

    // When targetId changes, onDispose stops the old run and a fresh observer is added; a newly
    // added observer is replayed events up to the lifecycle's current state, so a started screen
    // gets ON_START and calls init with the new id.
    DisposableEffect(targetId) {
        val listener = LifecycleEventObserver { _, event ->
            when (event) {
                // This runs on every ON_START, so returning to the foreground restarts the model and
                // loads the plans again for targetId.
                Lifecycle.Event.ON_START -> contextualizingInteractor.init(targetId)
                // ON_STOP and ON_START pair up, so the model is stopped while the screen is in the
                // background and restarted when it returns.
                Lifecycle.Event.ON_STOP -> contextualizingInteractor.stop()
                else -> {}
            }
        }
        lifecycleOwner.value.lifecycle.addObserver(listener)
        // Once the observer is removed no ON_STOP can reach the model, so stop() is called
        // directly here.
        onDispose {
            lifecycleOwner.value.lifecycle.removeObserver(listener)
            contextualizingInteractor.stop()
        }
    }

    // Restarts only when showActions changes; null leaves the sheet as it is. show() and hide()
    // suspend while animating, and a newer value cancels the running call.
    LaunchedEffect(key1 = simpleModeModel.showActions) {
        when (simpleModeModel.showActions) {
            true -> bottomSheetState.show()
            false -> bottomSheetState.hide()
            null -> {}
        }
    }

    // Keyed on the result itself: clearing it changes the key, and the restarted effect falls into
    // the else branch.
    LaunchedEffect(simpleModeModel.actionExecution) {
        when (val execution = simpleModeModel.actionExecution) {
            is Loading.End -> {
                // Launched in the remembered scope rather than this effect's scope, so the restart
                // caused by clearing the result on the next line does not cancel the snackbar;
                // showSnackbar calls on one host are shown one at a time.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = execution::class.simpleName.orEmpty(),
                        actionLabel = "Hide",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }
                // Runs at once, not after the snackbar is dismissed, because launch returns
                // without waiting.
                contextualizingInteractor.clearActionExecutionResult()
            }
            is Loading.Error -> {
                // Errors use Indefinite duration, so the snackbar stays until Hide is pressed.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = execution::class.simpleName.orEmpty(),
                        actionLabel = "Hide",
                        duration = SnackbarDuration.Indefinite
                    )
                }
                contextualizingInteractor.clearActionExecutionResult()
            }
            // an action done: "Action done" with the result's message, then the result is cleared
            is Loading.Success -> showActionResultSnackbar(context, simpleModeModel, snackbarHostState, contextualizingInteractor)
            else -> {}
        }
    }

    // The padding from the Scaffold keeps PlanWebView below the top bar.
    Scaffold(
        topBar = { TopAppBar(title = { Text(text = stringResource(R.string.maps)) }) },
        snackbarHost = { FrontLayerSnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        PlanWebView(
            modifier = Modifier.padding(paddingValues),
            bottomSheetState = bottomSheetState,
            state = simpleModeModel,
            model = contextualizingInteractor,
            scope = coroutineScope,
            availableWidth = availableWidth
        )
        // The sheet is composed only while showActions is true; the effect above animates it in
        // once it is composed.
        if (simpleModeModel.showActions == true) {
            ModalBottomSheet(
                onDismissRequest = { coroutineScope.launch { bottomSheetState.hide() } },
                sheetState = bottomSheetState
            ) {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(Margin.s)) {
                    items(simpleModeModel.actions) { action ->
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The action is sent to the model before the sheet starts
                                    // hiding, so a result can arrive while the sheet is still
                                    // animating out.
                                    contextualizingInteractor.executeAction(action)
                                    coroutineScope
                                        .launch {
                                            bottomSheetState.hide()
                                        }
                                },
                            shape = MaterialTheme.shapes.medium,
                            color = MaterialTheme.colorScheme.background
                        ) {
                            MacroaActionItemView(item = action)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun NoFloorImageView() {
    // The box fills the space so the message card can be centered in it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The card is at most Size.h3 wide, and its background is drawn at 90% opacity.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(Margin.spacing)
                .widthIn(max = Size.h3),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.9f)
        ) {
            Text(
                text = "No floor image",
                modifier = Modifier.padding(Margin.spacing)
            )
        }
    }
}

@Composable
private fun Switchers(
    plans: List<Plan>,
    floors: List<Floor>,
    selectedPlan: String?,
    selectedFloor: String?,
    onPlanSelect: (Plan) -> Unit,
    onFloorSelect: (Floor) -> Unit
) {
    // Between the plan row and the floor label, spacedBy and the Spacer add up to three times
    // Margin.s; with no plans, the Spacer still leaves twice Margin.s above the floor label.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Margin.l),
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start
    ) {
        // Each section, label and row, appears only when its list has items, so an empty list
        // hides it fully.
        if (plans.isNotEmpty()) {
            Text(
                text = stringResource(R.string.maps),
                style = MaterialTheme.typography.labelSmall
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(Margin.s)
            ) {
                items(plans) { model ->
                    val background = when (model.id == selectedPlan) {
                        true -> MaterialTheme.colorScheme.primary
                        false -> MaterialTheme.colorScheme.surface
                    }
                    Chip(
                        value = model.name,
                        color = background,
                        onClick = { onPlanSelect(model) },
                    )
                }
            }
        }
        if (floors.isNotEmpty()) {
            Spacer(modifier = Modifier.size(Margin.s))
            Text(
                text = stringResource(R.string.layers),
                style = MaterialTheme.typography.labelSmall
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(Margin.s)
            ) {
                items(floors) { layer ->
                    val background = when (layer.id == selectedFloor) {
                        true -> MaterialTheme.colorScheme.primary
                        false -> MaterialTheme.colorScheme.surface
                    }
                    // A click passes the whole Floor to the caller, which here is the model's
                    // onFloorChosen.
                    Chip(
                        value = layer.name,
                        color = background,
                        onClick = { onFloorSelect(layer) },
                    )
                }
            }
        }
    }
}

// Written from PlanView's calls (no file had these): the plan and floor switchers above the
// current floor's image with its points, or NoFloorImageView while there is no image.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanWebView(
    modifier: Modifier,
    bottomSheetState: SheetState,
    state: PlanState,
    model: PlanModel,
    scope: CoroutineScope,
    availableWidth: Long
) {
    // The chip rows sit on top, and the floor view or the placeholder takes the rest of the
    // column.
    Column(modifier = modifier.fillMaxSize()) {
        Switchers(
            plans = state.plans,
            floors = state.floors,
            selectedPlan = state.currentPlan?.id,
            selectedFloor = state.currentFloor?.id,
            onPlanSelect = model::onPlanChosen,
            onFloorSelect = model::onFloorChosen
        )
        // Copied to locals so the null check below smart-casts them to non-null for FloorView.
        val floor = state.currentFloor
        val image = state.floorImage
        // The map is drawn only when both a current floor and its image are present; otherwise the
        // placeholder is shown.
        if (floor != null && image != null) {
            FloorView(
                modifier = Modifier.fillMaxSize(),
                floor = floor,
                image = image,
                properties = state.states,
                selectChanged = model::onMapItemClick
            )
        } else {
            NoFloorImageView()
        }
    }
}

@Composable
fun MacroaActionItemView(item: MacroAction) {
    // Only the action's name is shown; clicks are handled by the Surface around it.
    Text(text = item.name, modifier = Modifier.padding(Margin.spacing))
}

@Composable
fun FrontLayerSnackbarHost(hostState: SnackbarHostState) {
    // Hosts the snackbars that PlanView's effects queue on the shared hostState.
    SnackbarHost(hostState = hostState)
}
