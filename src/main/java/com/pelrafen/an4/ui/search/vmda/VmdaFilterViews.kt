/*
 * These are the VMDA search screen's Compose pieces. They are filter rows, the dialog that adds
 * optional rows, the camera snapshot with a drawn zone, line or frames, and the layout that puts
 * the filters above the results. Most rows read their current value from the request body and
 * write changes through VmdaModel setters; the direction row reads model.directions instead.
 * Setting a model property to null is how a row's reset clears its filter. The category and size
 * resets also hide their rows with setFieldVisible. snackbarLoadingAction and
 * doAutoRefreshEventsListAction are plain functions for the caller's effects, run when loading or
 * the camera list changes.
 */
package com.pelrafen.an4.ui.search.vmda

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.AspectRatio
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.DirectionsRun
import androidx.compose.material.icons.rounded.Explore
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.FilterLayout
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.draggables.DraggableLine
import com.pelrafen.an4.ui.utils.draggables.DraggableTwoFrames
import com.pelrafen.an4.ui.utils.draggables.GridFrame
import com.pelrafen.an4.ui.utils.events.EventsList
import com.pelrafen.an4.ui.utils.events.FilterColors
import com.pelrafen.an4.ui.utils.events.FilterCount
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterDialogMutliselectList
import com.pelrafen.an4.ui.utils.events.FilterDirections
import com.pelrafen.an4.ui.utils.events.FilterRange
import com.pelrafen.an4.ui.utils.events.FilterSize
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope
import unnamed.AddParameterRow
import unnamed.ShowSearchSnackbarAction
import unnamed.VmdaSetterAdapter

/** The object categories a VMDA request can be limited to, with their labels. */
private val categoryLabels = listOf(
    "human" to R.string.vmda_human,
    "vehicle" to R.string.vmda_vehicle,
    "group" to R.string.vmda_group,
    "abandoned" to R.string.vmda_abandoned,
)

/** The label of each optional filter, as listed in the add-parameter dialog. */
private val fieldLabels = mapOf(
    VmdaViewState.QueryField.CATEGORIES to R.string.vmda_categories,
    VmdaViewState.QueryField.COLOR to R.string.vmda_color,
    VmdaViewState.QueryField.SIZES to R.string.vmda_size,
    VmdaViewState.QueryField.VELOCITY to R.string.vmda_velocity,
    VmdaViewState.QueryField.DIRECTIONS to R.string.vmda_directions,
    VmdaViewState.QueryField.ACTIONS to R.string.vmda_actions,
    VmdaViewState.QueryField.DURATION to R.string.vmda_duration,
    VmdaViewState.QueryField.COUNT to R.string.vmda_count,
)

/**
 * The subtitle lists the checked categories in categoryLabels order, or "any" when none is
 * checked. For example, checked {"vehicle", "human"} reads as the human label, then the vehicle
 * label. The reset unchecks each category and then hides the row.
 */
@Composable
fun VmdaCategoryFilterContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    // A null objectProperties or null categories counts as nothing checked, so every box is clear.
    val checked = requestState.objectProperties?.categories ?: emptySet()
    // The labels share categoryLabels' indexes, which is what lets isSelected and onSelect turn an
    // index back into a category key.
    val labels = categoryLabels.map { stringResource(it.second) }
    Column(modifier = modifier) {
        FilterDialogMutliselectList(
            image = iconz.Category,
            name = R.string.vmda_categories,
            subtitle = categoryLabels.filter { it.first in checked }.map { stringResource(it.second) }
                .ifEmpty { listOf(stringResource(R.string.vmda_any)) }.joinToString(),
            values = labels,
            isSelected = { index -> categoryLabels[index].first in checked },
            onSelect = { index, isChecked -> model.setCategoryChecked(categoryLabels[index].first, isChecked) },
            showButton = true,
            onButtonClicked = {
                checked.forEach { model.setCategoryChecked(it, false) }
                model.setFieldVisible(VmdaViewState.QueryField.CATEGORIES, false)
            },
        )
    }
}

/**
 * Unlike the other rows, the selected directions come from the model, not the request body; a long
 * press clears them all.
 */
@Composable
fun VmdaDirectionFilter(modifier: Modifier = Modifier, model: VmdaModel) {
    Column(modifier = modifier) {
        FilterDirections(
            image = iconz.Explore,
            name = R.string.vmda_directions,
            isSelected = { model.directions.contains(it) },
            onSelect = { direction, isChecked -> model.setDirectionChecked(direction, isChecked) },
            canReset = true,
            onButtonLongClick = { model.clearDirections() },
        )
    }
}

/** The zone action row: any presence, entering or leaving the zone. */
@Composable
fun VmdaFilterRowsContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    // Sorted by key: the empty key (any presence) first, then enter, then exit.
    val items = sortedMapOf(
        "" to stringResource(R.string.vmda_exist),
        "enter" to stringResource(R.string.vmda_enter),
        "exit" to stringResource(R.string.vmda_exit),
    )
    // A null action, or one missing from the map, shows as any presence. onSelect maps an index
    // through the sorted keys: 0 gives "", 1 gives "enter" and 2 gives "exit". The reset sets null
    // rather than "", and both show as any presence.
    Column(modifier = modifier) {
        FilterDialogList(
            image = iconz.DirectionsRun,
            name = R.string.vmda_actions,
            currentValue = items[requestState.queryProperties?.action ?: ""] ?: items.getValue(""),
            values = items.values.toList(),
            onSelect = { index -> model.zoneAction = items.keys.elementAt(index) },
            showButton = true,
            onButtonClicked = { model.zoneAction = null },
        )
    }
}

/**
 * With no color in the request, a default Color is shown; the long press sets null to drop the
 * filter.
 */
@Composable
fun VmdaColorFilterContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    Column(modifier = modifier) {
        FilterColors(
            image = iconz.Palette,
            name = R.string.vmda_color,
            currentColor = requestState.objectProperties?.color ?: VmdaSearchRequestBody.ObjectProperties.Color(),
            onSubmit = { model.setColor(it) },
            onButtonLongClick = { model.setColor(null) },
            canReset = true,
        )
    }
}

/**
 * Width and height share one reset, which clears both and hides the row. Without a size, each axis
 * shows the full 0..1 interval.
 */
@Composable
fun VmdaSizeFilterContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    val size = requestState.objectProperties?.size
    Column(modifier = modifier) {
        FilterSize(
            image = iconz.AspectRatio,
            name = R.string.vmda_size,
            name2 = R.string.vmda_size_hint,
            intervalWidth = size?.width?.toInterval() ?: Interval(),
            onChangeWidth = { model.width = it },
            intervalHeight = size?.height?.toInterval() ?: Interval(),
            onChangeHeight = { model.height = it },
            canReset = true,
            onButtonLongClick = {
                model.width = null
                model.height = null
                model.setFieldVisible(VmdaViewState.QueryField.SIZES, false)
            },
        )
    }
}

/**
 * A missing velocity shows the default 0..1 interval, which Interval.isFull treats as any.
 */
@Composable
fun VmdaVelocityFilter(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    Column(modifier = modifier) {
        FilterRange(
            image = iconz.Speed,
            name = R.string.vmda_velocity,
            name2 = R.string.vmda_velocity_hint,
            interval = requestState.conditions?.velocity?.toInterval() ?: Interval(),
            onChange = { model.velocity = it },
            canReset = true,
            onButtonLongClick = { model.velocity = null },
        )
    }
}

/**
 * An unset duration shows as 1 second. The count is formatted as elapsed time, so 75 reads
 * "01:15".
 */
@Composable
fun VmdaDurationFilterContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    Column(modifier = modifier) {
        FilterCount(
            image = iconz.Timer,
            name = R.string.vmda_duration,
            count = requestState.conditions?.durationSec ?: 1,
            formatter = { DateUtils.formatElapsedTime(it.toLong()) },
            onChange = { model.duration = it },
            canReset = true,
            onButtonLongClick = { model.duration = null },
        )
    }
}

/**
 * An unset count shows as 1 and is printed as a plain number.
 */
@Composable
fun VmdaCountFilterContent(modifier: Modifier = Modifier, requestState: VmdaSearchRequestBody, model: VmdaModel) {
    Column(modifier = modifier) {
        FilterCount(
            image = iconz.Groups,
            name = R.string.vmda_count,
            count = requestState.conditions?.count ?: 1,
            formatter = { it.toString() },
            onChange = { model.count = it },
            canReset = true,
            onButtonLongClick = { model.count = null },
        )
    }
}

/**
 * AddParameterRow gets the dialog's open flag so it can act on the same state the field list
 * closes.
 */
@Composable
fun VmdaAddParameterContent(modifier: Modifier = Modifier, addParamMenuExpand: MutableState<Boolean>) {
    // The row fills its box, which is as high as the row's icon and text.
    Box(modifier = modifier.height(IntrinsicSize.Min), contentAlignment = Alignment.Center) {
        AddParameterRow(addParamMenuExpand)
    }
}

/** The fields that can still be added; picking one shows its row and closes the dialog. */
@Composable
fun VmdaFieldListDialogContent(vmdaViewState: VmdaViewState, model: VmdaModel, addParamMenuExpand: MutableState<Boolean>) {
    // The fields are sorted by ordinal, so the dialog lists them in QueryField declaration order
    // whatever order availableFields has. getValue requires every listed field to have a label in
    // fieldLabels.
    vmdaViewState.availableFields.sortedBy { it.ordinal }.forEach { field ->
        Text(
            text = stringResource(fieldLabels.getValue(field)),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The row is shown first and the dialog closed after it, in one tap.
                    model.setFieldVisible(field)
                    addParamMenuExpand.value = false
                }
                .padding(Margin.m)
        )
    }
}

/**
 * Shows an indefinite snackbar while a search runs, whose Cancel stops it; the effect restarts on
 * each change of loading.
 */
suspend fun snackbarLoadingAction(
    state: EventsState,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    model: VmdaModel,
) {
    // ShowSearchSnackbarAction builds an action that is run at once and suspends here while the
    // snackbar is shown. In any other loading state, whatever snackbar is current is dismissed,
    // even one not shown for the search.
    if (state.loading is Loading.Progress) {
        ShowSearchSnackbarAction(snackbarHostState, context, model)()
    } else {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}

/** Opened for a camera (a non-empty id), the search runs on that camera once the cameras are known. */
fun doAutoRefreshEventsListAction(state: EventsState, doAutoRefresh: String, model: VmdaModel) {
    // An empty id means the screen was opened without a camera. The id must be in state.cameras,
    // so before the cameras arrive nothing happens and the call has to come again when they
    // change.
    if (doAutoRefresh.isNotEmpty() && state.cameras.any { it.id == doAutoRefresh }) {
        // The camera is set before the refresh so that the new search uses it.
        model.cameraId = doAutoRefresh
        model.refresh()
    }
}

@Composable
fun SnackBarHostContent(snackBarHostState: SnackbarHostState) {
    // The host draws the snackbars shown through the state that snackbarLoadingAction also uses.
    SnackbarHost(hostState = snackBarHostState)
}

/** The button that shows and hides the filter rows; hidden while a snackbar is shown. */
@Composable
fun SnackbarSwitcher(isVisible: Boolean, showFiltersRows: MutableState<Boolean>) {
    // The caller decides visibility; while it is false, the button is not composed at all.
    if (isVisible) {
        // The flag is flipped in place, so every view holding the same MutableState sees the
        // change.
        FloatingActionButton(onClick = { showFiltersRows.value = !showFiltersRows.value }) {
            Icon(imageVector = iconz.FilterList, contentDescription = stringResource(R.string.filters))
        }
    }
}

@Composable
fun VmdaSearchContent(
    modifier: Modifier = Modifier,
    prefs: Prefs,
    state: EventsState,
    model: VmdaModel,
    showFiltersRows: MutableState<Boolean>,
) {
    // The filters slide in and out above the list, and the events list stays shown below them
    // either way.
    Column(modifier = modifier) {
        AnimatedVisibility(visible = showFiltersRows.value) {
            FilterLayout(
                firstContent = { VmdaFilterImage(model = model) },
                secondContent = {
                    // The search runs on the filters as set above it.
                    VmdaFilterRows(model = model) {
                        // The search button is disabled while a search runs, so only one runs at a
                        // time.
                        Button(onClick = { model.refresh() }, enabled = state.loading !is Loading.Progress) {
                            Text(text = stringResource(R.string.search))
                        }
                    }
                },
            )
        }
        EventsList(
            events = model.events,
            loading = state.loading,
            appearance = state.appearance,
            onAction = { _, _ -> false },
        )
    }
}

/**
 * The camera's snapshot (tap to load it) with the figure of the query type drawn over it: a line
 * for LINE, two frames for TRANSITION, a zone for the others. The figures go to the model as
 * fractions of the frame.
 */
@Composable
fun VmdaImageContent(
    modifier: Modifier = Modifier,
    model: VmdaModel,
    vmdaViewState: VmdaViewState,
    imageSearchState: ImageSearchState,
) {
    // The box's size in pixels, which is zero until the first layout.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // A point is divided by the box size. In a 400×300 box, (100, 150) becomes (0.25, 0.5). Before
    // the first layout the size is zero, and the point is passed on in pixels unchanged.
    fun Offset.scaled() = if (size.width > 0 && size.height > 0) Offset(x / size.width, y / size.height) else this
    // A rectangle is scaled corner by corner with the same rule.
    fun Rect.scaled() = Rect(topLeft.scaled(), bottomRight.scaled())
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size = it }
            .clickable { model.loadSnapshot() },
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the snapshot to the whole box, so fractions of the box are
        // fractions of the picture.
        vmdaViewState.bitmap?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // The spinner is drawn over the image while the snapshot loads.
        if (vmdaViewState.loading) CircularProgressIndicator()
        when (vmdaViewState.queryType) {
            // The line's two ends go to the model as fractions of the frame.
            QueryType.LINE -> DraggableLine(
                modifier = Modifier.fillMaxSize(),
                onDrag = { start, end -> model.setLine(start.scaled(), end.scaled()) },
                // the line's two direction arrows: the directions of crossing searched
                onVisibilityChange = { start, end -> VmdaSetterAdapter(model, 1).invoke(start, end) },
            )
            // Both frames are scaled before they reach the model.
            QueryType.TRANSITION -> DraggableTwoFrames(
                modifier = Modifier.fillMaxSize(),
                onFramesChange = { r1, r2 -> model.setTransition(r1.scaled(), r2.scaled()) },
            )
            else -> GridFrame(
                modifier = Modifier.fillMaxSize(),
                onBoundsChange = { model.setZone(it.scaled()) },
            )
        }
    }
}
