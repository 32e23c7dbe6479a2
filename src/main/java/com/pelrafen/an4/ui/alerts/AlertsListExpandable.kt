/*
 * Shows alarm events in a lazy list split into an active section and a closed section, each of
 * which can be collapsed. AlertsListExpandable holds a map of which sections are expanded, keyed
 * by whether the section is closed, and the current list of rows. A LaunchedEffect rebuilds those
 * rows with buildAlertsList whenever the items, the map, the appearance or the column count
 * change. buildListItems then turns the rows into lazy entries, and its header toggles write back
 * into the same map, which starts the next rebuild. A progress indicator or an empty view is drawn
 * over the list.
 */
package com.pelrafen.an4.ui.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State as ComposeState
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.event.EventItemView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun AlertsListExpandable(
    items: List<AlarmEvent>,
    loading: Boolean,
    appearance: Appearance,
    columns: Int,
    defaultExpanded: Boolean = false,
    onAction: (Action, AlarmEvent) -> Boolean
) {
    // Key false is the active section and true is the closed one. A missing key counts as
    // expanded, both here and in buildListItems, and defaultExpanded does not seed this map.
    val expandedStates = remember { mutableStateMapOf<Boolean, Boolean>() }
    val listItems = remember { mutableStateOf<List<ListItem<AlarmEvent?>>>(listOf()) }

    // These strings are resolved during composition because the LaunchedEffect block is not
    // composable and cannot call stringResource.
    val alertsActive = stringResource(id = R.string.alerts_active)
    val alertsClosed = stringResource(id = R.string.alerts_closed)

    // rebuild the list whenever the items or the expanded sections change
    val itemsHash = items.map { it.hashCode() }
    // Reading entries subscribes this composition to the snapshot map, so a header toggle
    // recomposes and yields a different key list, and that restarts the effect; the lists of
    // hashes are compared by equals.
    val statesHash = expandedStates.entries.map { it.hashCode() }
    // The effect runs after composition, so the first frame has no rows and shows the empty view
    // unless loading is set.
    LaunchedEffect(itemsHash, statesHash, appearance, columns) {
        listItems.value = buildAlertsList(
            items = items,
            expandedStates = expandedStates,
            appearance = appearance,
            columns = columns,
            alerts_active = alertsActive,
            alerts_closed = alertsClosed
        )
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart

    ) {
        val spacing = when (appearance) {
            Appearance.TABLE -> 1.dp
            Appearance.FEED -> Margin.lx
            else -> Margin.m
        }
        val scrollState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = Margin.m)
                .verticalScrollbar(scrollState),

            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            buildListItems(listItems, expandedStates, appearance, onAction, defaultExpanded)
        }
        when {
            // Loading takes precedence, and the empty view appears only when not loading and there
            // are no rows at all.
            loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
            listItems.value.isEmpty() -> EmptyView(
                vector = iconz.Notifications,
                message = stringResource(R.string.no_alerts_available)
            )
        }
    }
}

/**
 * Groups events by closed state, adds a collapsible header per group only when both groups exist,
 * and then lists each expanded group by priority and date: a Single per event, or in TILE mode
 * rows of columns cells.
 */
fun buildAlertsList(
    items: List<AlarmEvent>,
    expandedStates: SnapshotStateMap<Boolean, Boolean>,
    appearance: Appearance,
    columns: Int,
    alerts_active: String,
    alerts_closed: String
): MutableList<ListItem<AlarmEvent?>> {
    // columns must be at least 1 in TILE mode, because chunked throws on a size of zero or less.
    val cellsPerRow = when (appearance) {
        Appearance.TILE -> columns
        else -> 1
    }
    val listItems = mutableListOf<ListItem<AlarmEvent?>>()
    // The sorted map orders false before true, so the active section always comes first.
    val alertsByClosed = items.groupBy { it.alertState.state.isClosed }
        .toSortedMap()
    alertsByClosed.entries.forEach { (state, list) ->
        if (alertsByClosed.size > 1)
            listItems += when (state) {
                false -> {
                    // The count is shown only above three: 5 active alerts give "label (5)", 3
                    // give the plain label, and the closed header never shows a count.
                    val label = if (list.size > 3) {
                        "$alerts_active (${list.size})"
                    } else {
                        alerts_active
                    }
                    ListItem.HeaderCollapsible(
                        name = label,
                        state = State.reaction
                    )
                }
                true -> ListItem.HeaderCollapsible(
                    name = alerts_closed,
                    state = State.closed
                )
            }
        // A collapsed section adds only its header.
        if (expandedStates[state] ?: true)
            when (appearance) {
                Appearance.TILE -> {
                    // sortedBy is stable, so the later priority sort keeps the newest-first order
                    // within equal priorities; for example A(ordinal 1, date 10), B(2, 5) and C(2,
                    // 8) end up as C, B, A.
                    list.sortedBy {
                        -it.dateUtc
                    }.sortedBy {
                        -it.alertState.priority.ordinal
                    }.chunked(cellsPerRow).forEach {
                        // For example, 7 alerts with 3 columns give rows of 3, 3 and 1, and the
                        // last row is padded with two nulls to keep every row at cellsPerRow cells.
                        if (it.size == cellsPerRow) {
                            listItems += ListItem.Row(it)
                        } else {
                            // pad the last row with empty cells
                            val paddedRow = ArrayList<AlarmEvent?>()
                            paddedRow.addAll(it)
                            for (i in 0 until cellsPerRow - it.size) {
                                paddedRow.add(null)
                            }
                            listItems += ListItem.Row(paddedRow)
                        }
                    }
                }
                else -> {
                    // Same ordering as in TILE mode, with one entry per event.
                    list.sortedBy {
                        -it.dateUtc
                    }.sortedBy {
                        -it.alertState.priority.ordinal
                    }.forEach {
                        listItems += ListItem.Single(it)
                    }
                }
            }
    }
    return listItems
}

/**
 * The lazy rows of an alerts list built by buildAlertsList: a collapsible sticky header per
 * section (a section with no entry in expandedStates is expanded, as there), one event per
 * Single, and the events of a Row side by side. A click on an event is passed on as
 * Action.Click.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.buildListItems(
    listItems: ComposeState<List<ListItem<AlarmEvent?>>>,
    expandedStates: SnapshotStateMap<Boolean, Boolean>,
    appearance: Appearance,
    onAction: (Action, AlarmEvent) -> Boolean,
    defaultExpanded: Boolean,
) {
    // Adapts onAction to the click signature that EventItemView takes, ignoring the Boolean
    // argument and the returned result, with a fresh EventItemState on each click.
    val onEventClick: (AlarmEvent, Boolean) -> Unit = { event, _ -> onAction(Action.Click(EventItemState()), event) }
    listItems.value.forEach { item ->
        when (item) {
            is ListItem.HeaderCollapsible -> stickyHeader {
                // The toggle writes to the right key only if State.reaction reports not closed and
                // State.closed reports closed, which matches the headers buildAlertsList makes.
                val closed = item.state.isClosed
                StickyHeaderViewCollapsible(
                    name = item.name,
                    checked = expandedStates[closed] ?: true,
                    onCheckedChange = { expandedStates[closed] = it },
                )
            }
            is ListItem.Header -> stickyHeader {
                // Its toggle always shows defaultExpanded and ignores clicks, and buildAlertsList
                // never produces this header type.
                StickyHeaderViewCollapsible(name = item.name, checked = defaultExpanded, onCheckedChange = {})
            }
            is ListItem.Single -> item {
                // The cast holds because buildAlertsList builds Single only from non-null events.
                EventItemView(item.item as AlarmEvent, appearance, false, onEventClick, true, false)
            }
            is ListItem.Row -> item {
                Row(horizontalArrangement = Arrangement.spacedBy(Margin.m)) {
                    item.items.forEach { event ->
                        Box(Modifier.weight(1f)) {
                            if (event != null) EventItemView(event, appearance, false, onEventClick, true, false)
                        }
                    }
                }
            }
        }
    }
}
