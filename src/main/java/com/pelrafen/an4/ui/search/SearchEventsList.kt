/*
 * Shows alarm event search results according to the loading state: an empty hint, a progress view,
 * an error view, or a date-grouped list. SearchEventsContent switches on state.loading and passes
 * the events to SearchEventsList only on success. SearchEventsList flattens the events into one
 * sequence of day headers followed by single or multi-column rows, then renders that sequence in a
 * lazy column. Item actions go to the caller's onAction first, and an unhandled one stores the
 * event in remembered state that drives a detail dialog.
 */
package com.pelrafen.an4.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.rounded.ContentPasteSearch
import androidx.compose.material.icons.rounded.ManageSearch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.toMutableStateList

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventDetailDialog
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SearchErrorView
import com.pelrafen.an4.ui.utils.SearchProgressView
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.events.ListItemView
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.verticalScrollbar

import java.text.DateFormat

/**
 * Items are read only in the Success branch, and any Loading subtype not listed renders nothing.
 * With the default onAction every action returns false, so outside the table view each action
 * opens the details.
 */
@Composable
internal fun SearchEventsContent(
    items: List<AlarmEvent>,
    state: EventsState,
    columns: Int = 2,
    onAction: ((Action, AlarmEvent) -> Boolean)? = { _, _ -> false },
    onCancel: () -> Unit,
    onShowFilter: (Boolean) -> Unit,
    showFilter: Boolean = false
) {
    // Cancelling from the progress view calls onCancel and then onShowFilter(true). The error view
    // calls onShowFilter(false) instead.
    when (state.loading) {
        is Loading.Idle -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                EmptyView(
                    vector = Iconz.ManageSearch,
                    message = stringResource(id = R.string.no_events_yet)
                )
            }
        }
        is Loading.Progress -> SearchProgressView(
            onAction = {
                onCancel()
                onShowFilter(true)
            }
        )
        is Loading.Success -> {
            // Headers are always requested from here, so every day's date text appears above its
            // events.
            SearchEventsList(
                items,
                state.appearance, columns, onAction, true, showFilter,
            )
        }
        is Loading.Empty -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                EmptyView(
                    vector = Iconz.ContentPasteSearch,
                    message = stringResource(id = R.string.no_events_found)
                )
            }
        }
        is Loading.Error -> {
            SearchErrorView(
                onAction = { onShowFilter(false) }
            )
        }
        else -> {}
    }
}

@Composable
private fun SearchEventsList(
    list: List<AlarmEvent>,
    appearance: Appearance,
    columns: Int,
    onAction: ((Action, AlarmEvent) -> Boolean)?,
    withHeaders: Boolean,
    showFilter: Boolean
) {
    // The column count only affects the TILE branch below, because every other appearance emits
    // one Single item per event.
    val columnCount = if (appearance == Appearance.TILE) columns else 1
    // Remembered so the formatter is built once rather than on every recomposition. It formats in
    // the default locale and time zone, so day boundaries follow the device settings rather than
    // UTC.
    val dateFormat = remember { DateFormat.getDateInstance(DateFormat.MEDIUM) }

    // Days are grouped by their formatted date text, and the groups keep the order of the events
    // sorted newest first.
    val grouped = list.sortedBy { -it.dateUtc }.groupBy {
        // Two events share a group only when their formatted texts are identical. For example,
        // events at 23:30 and 00:30 local time fall under two different headers.
        dateFormat.format(it.dateUtc)
    }
    val data: MutableList<ListItem<AlarmEvent?>> = mutableListOf()

    for (entry in grouped) {
        data.add(ListItem.Header(entry.key))
        when (appearance) {
            Appearance.TILE -> {
                // Negating dateUtc sorts each day newest first. chunked throws if columnCount is not
                // positive.
                for (items in entry.value.sortedBy { -it.dateUtc }.chunked(size = columnCount)) {
                    if (items.size == columnCount) {
                        data.add(ListItem.Row(items))
                    } else {
                        // The last row of a day is padded with nulls so every row has exactly
                        // columnCount cells. For example, 5 events in 2 columns give rows of 2, 2,
                        // and 1 plus one null.
                        data.add(ListItem.Row(items + List(columnCount - items.size) { null }))
                    }
                }
            }
            else -> {
                for (item in entry.value.sortedBy { -it.dateUtc }) {
                    data.add(ListItem.Single(item))
                }
            }
        }
    }

    // This value is the vertical gap between list entries. The horizontal padding below is always
    // Margin.m, whatever the appearance.
    val padding = when (appearance) {
        Appearance.TABLE -> 0.dp
        Appearance.FEED -> Margin.lx
        else -> Margin.m
    }

    // Null keeps the dialog hidden. Assigning an event shows it, and onDismiss clears it back to
    // null.
    var eventDetailDialog: AlarmEvent? by remember {
        mutableStateOf(null)
    }
    // The dialog gets every event in the order passed in, not the sorted order. A new state list
    // is built from it on each recomposition.
    EventDetailDialog(
        event = eventDetailDialog,
        list = list.toMutableStateList(),
        onDismiss = {
            eventDetailDialog = null
        }
    )

    // Actions the caller does not handle open the event details, except in the table view
    val onItemAction: (Action, AlarmEvent) -> Boolean = { action, event ->
        val handled = onAction?.invoke(action, event) ?: false
        if (!handled && appearance != Appearance.TABLE) {
            eventDetailDialog = event
        }
        handled
    }

    // Remembered so the scroll position survives recomposition, and the same state is shared with
    // the scrollbar modifier.
    val lazyState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Margin.m)
            .verticalScrollbar(lazyState),
        state = lazyState,
        verticalArrangement = Arrangement.spacedBy(padding)
    ) {
        items(data) { item ->
            when (item) {
                is ListItem.Header -> {
                    // With headers turned off, a header entry stays in the data and renders
                    // nothing, but it still takes a slot in the list's spacing.
                    if (withHeaders) {
                        Text(text = item.name)
                    }
                }
                else -> ListItemView(
                    item = item,
                    appearance = appearance,
                    onAction = onItemAction,
                    showFilter = showFilter,
                )
            }
        }
    }
}
