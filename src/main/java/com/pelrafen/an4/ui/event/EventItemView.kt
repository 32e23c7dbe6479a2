package com.pelrafen.an4.ui.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * One event of a list: a tile with its snapshot (TILE) or a row (the other appearances). Written
 * from its caller RowItemContent. Each event gets its own EventItemModel, keyed by server, source
 * and time; a click reports the event and whether it is of the current day. showBadge false hides
 * the alert badge of a tile; compact is taken for the callers, rows here have one layout.
 */
@Composable
fun EventItemView(
    event: AlarmEvent,
    appearance: Appearance,
    isCurrentDay: Boolean,
    onEventClick: (AlarmEvent, Boolean) -> Unit,
    showBadge: Boolean,
    compact: Boolean,
) {
    val model = viewModel<EventItemModel>(
        key = "${event.serverId}:${event.entityId}:${event.dateUtc}",
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.eventItemModel().also { it.init(event, appearance) } as T
        },
    )
    val state = model.state.observeAsState(EventItemState()).value
    if (appearance == Appearance.TILE) {
        BoxWithConstraints(
            Modifier.fillMaxWidth().aspectRatio(4f / 3f).clickable { onEventClick(event, isCurrentDay) }
        ) {
            with(EventTileContent(if (showBadge) state else state.copy(alertState = AlertState()))) { invoke() }
        }
    } else {
        EventRowContent({ onEventClick(event, isCurrentDay) }, state)()
    }
}

/** The row of an event: time at the start, type and source beside it, one line each. */
@Composable
fun EventRowConstraints(scope: ConstraintLayoutScope, state: EventItemState) = with(scope) {
    val (time, type, source) = createRefs()
    Text(
        text = state.time,
        modifier = Modifier.constrainAs(time) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        },
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
    Text(
        text = state.type,
        modifier = Modifier.constrainAs(type) {
            start.linkTo(time.end, Margin.m)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        },
        maxLines = 1,
    )
    Text(
        text = state.source,
        modifier = Modifier.constrainAs(source) {
            start.linkTo(type.start)
            end.linkTo(parent.end)
            top.linkTo(type.bottom)
            width = Dimension.fillToConstraints
        },
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}
