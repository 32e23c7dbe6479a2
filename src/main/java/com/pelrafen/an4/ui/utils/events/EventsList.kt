/*
 * Shows alarm events in a lazy column under day headers, with tile rows, paging and a button for
 * new events. EventsList turns the events into rows through buildEventsListWithHeaders inside an
 * effect, and keeps those rows in a state that it passes to EventsListContent and also searches to
 * find the scroll target for scrollToTime. When the last item is visible, more pages exist and
 * nothing is loading, it calls onLoadMore, and FooterContent fades in while footerCount is
 * positive.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.tag
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.ui.Alignment
import unnamed.EventsListContent
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.verticalScrollbar

import java.text.DateFormat
import unnamed.NewEventsBadgeContent

/**
 * Headers are keyed by this medium, date-only string in the default locale, so events that format
 * to the same calendar day share one header.
 */
val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

@Composable
fun EventsList(
    events: List<AlarmEvent>,
    loading: Loading? = Loading.Idle,
    scrollToTime: Long = 0,
    appearance: Appearance,
    columnsCount: Int = 3,
    onAction: (action: Action, event: AlarmEvent?) -> Boolean,
    isSelectable: Boolean = false,
    isExpanded: Boolean = false,
    onLoadMore: (() -> Unit)? = {},
    onFooterClick: (() -> Unit)? = {},
    hasMore: Boolean = false,
    footerCount: Int = 0
) {
    // Column count only matters for TILE; every other appearance builds one event per row.
    val tileColumns = if (appearance == Appearance.TILE) columnsCount else 1

    val listState = rememberLazyListState()
    // This reads layout info during composition, so scrolling recomposes and feeds the paging
    // effect below; it is 0 when nothing is visible.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    val items = remember { mutableStateOf(emptyList<ListItem<AlarmEvent?>>()) }
    // Spacing is 0.dp until the appearance effect below first runs.
    var tileSpacing by remember { mutableStateOf(0.dp) }

    // The list is rebuilt when the events, appearance or column count change. Models pass one
    // SnapshotStateList changed in place, so its content is observed, not its identity.
    LaunchedEffect(key1 = events, key2 = appearance, key3 = tileColumns) {
        snapshotFlow { events.toList() }.collect {
            items.value = buildEventsListWithHeaders(it, appearance, tileColumns)
        }
    }

    LaunchedEffect(key1 = appearance) {
        // TILE and LIST both fall to the else branch.
        tileSpacing = when (appearance) {
            Appearance.TABLE -> 0.dp
            Appearance.FEED -> Margin.m
            else -> Margin.ms
        }
    }

    LaunchedEffect(key1 = scrollToTime) {
        // Scroll to the row of the first event not newer than the requested time. Rows are the
        // built list's items, day headers included, one lazy item each.
        if (scrollToTime > 0) {
            val index = items.value.indexOfFirst { item ->
                val rowEvents = when (item) {
                    is ListItem.Single -> listOf(item.item)
                    is ListItem.Row -> item.items
                    else -> emptyList<AlarmEvent?>()
                }
                rowEvents.any { it is AlarmEvent && it.dateUtc <= scrollToTime }
            }
            // If no row matches, or the rows are not built yet, the index is -1 and the list stays
            // where it is.
            if (index >= 0) {
                listState.scrollToItem(index)
            }
        }
    }

    // For example, with 20 items and item 19 visible the next page is requested; an empty list
    // also qualifies, since 0 >= -1. A null loading is not equal to Idle, so it requests nothing.
    LaunchedEffect(loading, lastVisible) {
        // Request the next page once the end of the list becomes visible
        if (hasMore && loading == Loading.Idle &&
            lastVisible >= listState.layoutInfo.totalItemsCount - 1
        ) {
            onLoadMore?.invoke()
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Margin.m)
            .verticalScrollbar(listState),
        contentPadding = PaddingValues(vertical = Margin.ms),
        verticalArrangement = Arrangement.spacedBy(space = tileSpacing),
        state = listState,
        // A lambda, not the content object itself: the compiler keeps one lambda while its inputs
        // stay the same, so the list is not rebuilt after each of its own measures.
        content = {
            EventsListContent(
                items = events,
                loading = loading ?: Loading.Idle,
                itemsState = items,
                timeMillis = scrollToTime,
                appearance = appearance,
                // A click on an event is passed on as Action.Click.
                onItemClick = { event, _ -> onAction(Action.Click(EventItemState()), event) },
                enabled = isSelectable,
                expanded = isExpanded,
            )(this)
        },
    )

    // The footer sits after the list in the caller's layout and is only shown while footerCount is
    // positive.
    androidx.compose.animation.AnimatedVisibility(
        visible = footerCount > 0,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        FooterContent(
            footerCount = footerCount,
            onFooterClick = onFooterClick,
        )
    }
}

fun buildEventsListWithHeaders(
    list: List<AlarmEvent>,
    appearance: Appearance,
    columnsCount: Int
): List<ListItem<AlarmEvent?>> {
    // Keeps the first event for each tag, in the order the list first shows that tag.
    val uniqueEvents = list.groupBy { it.tag() }.mapNotNull { it.value.firstOrNull() }

    // Event indices are grouped by the formatted day. Same-day events that are not adjacent are
    // still merged, and the days keep the order of their first event. An empty input yields no
    // items.
    val itemsWithHeaders: Map<String, List<Int>> = if (uniqueEvents.isEmpty()) emptyMap()
    else uniqueEvents.mapIndexed { index, alarmEvent ->
        index to alarmEvent
    }.groupBy { (_, alarmEvent) ->
        dateFormat.format(alarmEvent.dateUtc)
    }.mapValues { (_, list) ->
        list.map { (index, _) -> index }
    }

    val listItems = mutableListOf<ListItem<AlarmEvent?>>()

    when (appearance) {
        Appearance.TILE -> {
            itemsWithHeaders.forEach { (day, indexList) ->
                listItems.add(ListItem.Header(day))
                // For example, with 3 columns and 5 events on one day, the chunks are [0,1,2] and
                // [3,4]. chunked needs a positive columnsCount.
                indexList.chunked(columnsCount)
                    .forEach { sublist ->
                        if (sublist.size == columnsCount) {
                            listItems.add(ListItem.Row(sublist.map(uniqueEvents::getOrNull)))
                        } else {
                            val list = mutableListOf<Int>()
                            list.addAll(sublist)
                            // Pads the short last row with -1. getOrNull turns each -1 into null,
                            // so [3,4] becomes [e3, e4, null] and every tile row has the full
                            // width.
                            repeat(columnsCount - list.size) { list.add(-1) }
                            listItems.add(ListItem.Row(list.map(uniqueEvents::getOrNull)))
                        }
                    }
            }
        }

        Appearance.LIST, Appearance.TABLE,
        Appearance.FEED -> {
            itemsWithHeaders.forEach { (day, indexList) ->
                listItems.add(ListItem.Header(day))
                // Each event becomes its own item right after its day header.
                indexList.forEach { index ->
                    listItems.add(ListItem.Single(uniqueEvents[index]))
                }
            }
        }
    }
    return listItems
}

/**
 * The button over the list end that shows how many newer events arrived; a click loads them.
 */
@Composable
private fun FooterContent(
    footerCount: Int,
    onFooterClick: (() -> Unit)?,
) {
    // Fills the available area and pins the button to the bottom center, inset by Margin.m.
    Box(Modifier.fillMaxSize().padding(Margin.m), contentAlignment = Alignment.BottomCenter) {
        Button(onClick = { onFooterClick?.invoke() }) {
            // NewEventsBadgeContent returns a composable that is invoked here inside the button.
            NewEventsBadgeContent(footerCount).invoke()
        }
    }
}
