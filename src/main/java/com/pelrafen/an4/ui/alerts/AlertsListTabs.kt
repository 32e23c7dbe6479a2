/*
 * Two composables show a list of alarm events. AlertsList2 resolves the active and closed titles,
 * hands two list states to AlertsPartitionSuspend each time items changes, and places
 * AlertsListContent inside a pull-to-refresh container whose refresh callback is onClick.
 * ItemsList, which runs in a Box scope, passes its inputs and a list state to EventsListBuilder
 * and draws a LazyColumn from that state. When items is empty, it overlays a retry view or an
 * empty-state view.
 */
package com.pelrafen.an4.ui.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.rounded.NotificationImportant
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NoConnectionView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.verticalScrollbar

import unnamed.AlertsListContent
import unnamed.AlertsPartitionSuspend
import unnamed.EventsListBuilder
import unnamed.LazyItemsBuilder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertsList2(
    items: List<AlarmEvent>,
    appearance: Appearance,
    index: Int,
    flag: Boolean = false,
    onAction: (Action, AlarmEvent) -> Boolean,
    loading: Loading,
    onClick: () -> Unit = {},
) {
    val activeTitle = stringResource(R.string.alerts_active)
    val closedTitle = stringResource(R.string.alerts_closed)
    // These holders are remembered without keys, so they survive recomposition and start as empty
    // lists.
    val activeAlerts = remember { mutableStateOf<List<AlarmEvent>>(listOf()) }
    val closedAlerts = remember { mutableStateOf<List<AlarmEvent>>(listOf()) }
    // The effect is keyed on items, so a list that is not equal to the last one cancels the
    // running call and starts it again.
    LaunchedEffect(items) {
        AlertsPartitionSuspend(
            items,
            activeAlerts,
            closedAlerts,
        )
    }
    // The indicator shows only while there are no items and loading is in progress, so it stops
    // once any item arrives.
    PullToRefreshBox(
        isRefreshing = items.isEmpty() && loading is Loading.Progress,
        onRefresh = onClick,
    ) {
        AlertsListContent(
            activeTitle,
            closedTitle,
            items,
            appearance,
            index,
            loading,
            flag,
            onAction,
            onClick
        )
    }
}

@Composable
fun BoxScope.ItemsList(
    items: List<AlarmEvent>,
    appearance: Appearance,
    index: Int,
    loading: Loading,
    flag: Boolean = false,
    onAction: (Action, AlarmEvent) -> Boolean,
    onClick: () -> Unit = {},
) {
    // The column reads this holder, which starts empty; the effect below passes it to
    // EventsListBuilder.
    val list = remember { mutableStateOf<List<AlarmEvent>>(listOf()) }

    LaunchedEffect(items, appearance, index) {
        EventsListBuilder(
            items,
            appearance,
            index,
            list
        )
    }

    val spacing = when (appearance) {
        Appearance.TABLE -> 1.dp
        Appearance.FEED -> Margin.lx
        else -> Margin.m
    }
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.verticalScrollbar(listState),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(spacing),
        content = remember(appearance, onAction, flag, listState) {{
                LazyItemsBuilder(list, appearance, onAction, flag, listState)
            }
        }
    )

    // This check reads the incoming items, not the built list, so an error state shows the retry
    // view wired to onClick and any other state shows the empty view.
    if (items.isEmpty()) {
        if (loading is Loading.Error) {
            NoConnectionView(onClick)
        } else {
            EmptyView(
                modifier = Modifier.wrapContentSize(),
                icon = iconz.NotificationImportant,
                title = stringResource(R.string.no_events_yet)
            )
        }
    }
}
