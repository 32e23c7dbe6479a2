/*
 * Compose screens and controls for searching VMDA events. VmdaSearchView gets a VmdaModel for the
 * current server and initializes it once. It reacts to changes in loading and in the camera list
 * with snackbar, refresh and snapshot actions, and wraps the search content in a Scaffold.
 * VmdaFilterRows observes three LiveData streams from the model: the events state, the request
 * body and the view state. It draws filter controls from them, and each user choice is written
 * into a model property rather than kept locally. VmdaFilterImage frames the model's image
 * content, and a small FloatArray extension builds an Interval from two floats.
 */
package com.pelrafen.an4.ui.search.vmda

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.rounded.QueryStats
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.SearchTopBarContent
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope
import unnamed.LoadVmdaSnapshotAction

/**
 * Draws the filter column for a VMDA query. When isCompact is true, the camera and search-type
 * pickers are left out, and the caller's content slot is placed after every other row.
 */
@Composable
fun VmdaFilterRows(
    modifier: Modifier = Modifier,
    model: VmdaModel,
    isCompact: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Until each LiveData emits, these initial values stand in, so the first frame shows an empty
    // EventsState, a default request body and a default view state.
    val state by model.state.observeAsState(initial = EventsState())
    val requestState by model.vmdaRequestState.observeAsState(initial = VmdaSearchRequestBody())

    // The add-parameter row and the dialog below share this flag. It is created with remember
    // rather than rememberSaveable, so it resets when the composition is recreated.
    val addParamMenuExpand = remember { mutableStateOf(false) }

    val vmdaViewState by model.vmdaViewState.observeAsState(initial = VmdaViewState())

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = Margin.m),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The source picker appears only outside compact mode and only when at least one camera is
        // known.
        if (!isCompact && state.cameras.isNotEmpty()) {
            // The labels are built in the same order as state.cameras, so the index passed to
            // onSelect picks the matching camera. An inactive camera gets a suffix, and an empty
            // current name is shown as the "all" string.
            FilterDialogList(
                image = iconz.Videocam,
                name = R.string.event_filter_source,
                currentValue = state.currentCameraName.ifEmpty { stringResource(id = R.string.all) },
                values = state.cameras.map { camera ->
                    if (camera.active) {
                        camera.name
                    } else {
                        "${camera.name} (${stringResource(id = R.string.not_active)})"
                    }
                },
                onSelect = { index ->
                    model.cameraId = state.cameras[index].id
                },
            )
        }
        // A sorted map iterates its values and keys in one shared key order. For example, the
        // label at position 2 in the dialog maps back to keys.elementAt(2). The map is rebuilt on
        // every recomposition.
        val queryTypeStrings = sortedMapOf(
            QueryType.MOVING to stringResource(id = R.string.vmda_moving),
            QueryType.STAYING to stringResource(id = R.string.vmda_staying),
            QueryType.MANY to stringResource(id = R.string.vmda_many),
            QueryType.LINE to stringResource(id = R.string.vmda_crossing),
            QueryType.TRANSITION to stringResource(id = R.string.vmda_transition),
        )
        if (!isCompact) {
            FilterDialogList(
                image = iconz.QueryStats,
                name = R.string.vmda_search_type,
                currentValue = queryTypeStrings[vmdaViewState.queryType] ?: "",
                values = queryTypeStrings.values.toList(),
                onSelect = { index ->
                    model.queryType = queryTypeStrings.keys.elementAt(index)
                },
            )
        }

        // Prev and next read state.currentInterval when clicked and store the interval shifted by
        // one step back or forward. The new interval then reaches the screen through the model.
        FilterTimeInterval(
            filterInterval = state.currentInterval,
            onSelect = { model.filterInterval = it },
            onPrev = { model.filterInterval = state.currentInterval.shifted(-1) },
            onNext = { model.filterInterval = state.currentInterval.shifted(+1) },
        )

        // Each optional filter group below is shown only while its QueryField is in visibleFields.
        // AnimatedVisibility animates it in and out instead of removing it at once.
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.CATEGORIES)) {
            VmdaCategoryFilterContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.DIRECTIONS)) {
            VmdaDirectionFilter(
                modifier = Modifier.fillMaxWidth(),
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.ACTIONS)) {
            VmdaFilterRowsContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.COLOR)) {
            VmdaColorFilterContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.SIZES)) {
            VmdaSizeFilterContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.VELOCITY)) {
            VmdaVelocityFilter(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.DURATION)) {
            VmdaDurationFilterContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        AnimatedVisibility(visible = vmdaViewState.visibleFields.contains(element = VmdaViewState.QueryField.COUNT)) {
            VmdaCountFilterContent(
                modifier = Modifier.fillMaxWidth(),
                requestState = requestState,
                model = model,
            )
        }
        // The add-parameter row stays visible only while at least one field is left in
        // availableFields.
        AnimatedVisibility(
            visible = vmdaViewState.availableFields.isNotEmpty(),
        ) {
            VmdaAddParameterContent(
                modifier = Modifier.fillMaxWidth(),
                addParamMenuExpand = addParamMenuExpand,
            )
        }

        content()
    }

    // The dialog is drawn outside the Column and needs both the flag and available fields. If the
    // last field is added, the dialog disappears even though the flag is still true. Dismissing it
    // clears the flag.
    if (addParamMenuExpand.value && vmdaViewState.availableFields.isNotEmpty()) {
        Dialog1(title = stringResource(id = R.string.vmda_add_paramter), onDismiss = { addParamMenuExpand.value = false }) {
            VmdaFieldListDialogContent(vmdaViewState, model, addParamMenuExpand)
        }
    }
}

/**
 * Top-level VMDA search screen. doAutoRefresh is passed through to the refresh and snapshot
 * actions that run when the camera list changes.
 */
@Composable
fun VmdaSearchView(doAutoRefresh: String = "") {
    val prefs: Prefs = remember { App.component.prefs() }
    // Using the server id as the key gives each server its own VmdaModel in the ViewModelStore, so
    // switching servers does not reuse another server's state.
    val vmdaModel: VmdaModel =
        viewModel(
            modelClass = VmdaModel::class.java,
            key = prefs.serverId.toString(),
            factory =
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always returns the component's VmdaModel.
                    // The unchecked cast holds only because this factory is used solely with
                    // VmdaModel::class.java.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return App.component.vmdaModel() as T
                    }
                },
        )
    val state by vmdaModel.state.observeAsState(initial = EventsState())
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val scope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current

    // Keyed on Unit, so init runs once when this screen enters composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        vmdaModel.init()
        // Nothing is released on dispose. The effect exists only to run init once.
        onDispose { }
    }

    // Each change of state.loading cancels the previous run and starts a new one, so the snackbar
    // follows the latest loading flag.
    LaunchedEffect(key1 = state.loading, block = {

        snackbarLoadingAction(state = state, scope = scope, snackbarHostState = snackbarHostState, context = context, model = vmdaModel)
    })

    // This reruns whenever the camera list changes. The snapshot action is built first and then
    // invoked with this effect's CoroutineScope, so it is cancelled together with the effect.
    LaunchedEffect(key1 = state.cameras, block = {
        doAutoRefreshEventsListAction(state = state, doAutoRefresh = doAutoRefresh, model = vmdaModel)
        // The query's camera (this one, else the first) and its snapshot, to draw the figure on.
        LoadVmdaSnapshotAction(state, doAutoRefresh, vmdaModel)(this)
    })

    // The filter rows start out visible. The floating button toggles them, and SnackbarSwitcher is
    // told whether a snackbar is currently showing.
    val showFiltersRows = remember { mutableStateOf(true) }

    Scaffold(
        topBar = {
            SearchTopBarContent(title = R.string.searching_vmda, state = state, model = vmdaModel)
        },
        snackbarHost = { SnackBarHostContent(snackBarHostState = snackbarHostState) },
        floatingActionButton = { SnackbarSwitcher(snackbarHostState.currentSnackbarData == null, showFiltersRows) },
    ) { paddingValues ->

        VmdaSearchContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
            prefs = prefs,
            state = state,
            model = vmdaModel,
            showFiltersRows = showFiltersRows,
        )
    }
}

/**
 * Shows the model's search image in a surface limited to 256 dp wide at a 16:9 aspect ratio. The
 * caller's modifier is applied after those constraints.
 */
@Composable
fun VmdaFilterImage(modifier: Modifier = Modifier, model: VmdaModel) {
    val vmdaViewState by model.vmdaViewState.observeAsState(initial = VmdaViewState())
    val imageSearchState by model.imageSearchState.observeAsState(initial = ImageSearchState())
    Surface(
        modifier = Modifier
            .widthIn(max = 256.dp)
            .aspectRatio(16f / 9f)
            .then(modifier),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        VmdaImageContent(
            modifier = Modifier.fillMaxSize(),
            model = model,
            vmdaViewState = vmdaViewState,
            imageSearchState = imageSearchState,
        )
    }
}

// Missing bounds fall back to the full [0, 1] range.
internal fun FloatArray.toInterval(): Interval = Interval(getOrNull(0) ?: 0f, getOrNull(1) ?: 1f)
