package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * One entry of a search result list: a single event, or a row of events side by side (a null
 * leaves its cell empty). A click on an event is passed on as Action.Click; with showFilter the
 * events carry their alert badge.
 */
@Composable
fun ListItemView(
    item: ListItem<AlarmEvent?>,
    appearance: Appearance,
    onAction: (Action, AlarmEvent) -> Boolean,
    showFilter: Boolean,
) {
    val onEventClick: (AlarmEvent, Boolean) -> Unit = { event, _ -> onAction(Action.Click(EventItemState()), event) }
    when (item) {
        is ListItem.Single -> EventItemView(item.item as AlarmEvent, appearance, false, onEventClick, showFilter, false)
        is ListItem.Row -> Row(horizontalArrangement = Arrangement.spacedBy(Margin.m)) {
            item.items.forEach { event ->
                Box(Modifier.weight(1f)) {
                    if (event != null) EventItemView(event, appearance, false, onEventClick, showFilter, false)
                }
            }
        }
        else -> {}
    }
}
