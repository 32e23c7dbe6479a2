/*
 * Builds, rather than draws, the content lambda for one lazy-list row of events, so the caller can
 * hand it to a lazy list item. Each call to that lambda draws the row's events with EventItemView,
 * all sharing the same appearance, click handler, badge and compact settings.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Content of a list row: the row's events laid out side by side in equal widths.
 * Empty (null) cells keep their space.
 */
fun RowItemContent(
    row: ListItem.Row<AlarmEvent?>,
    currentDateUtc: Long,
    appearance: Appearance,
    onEventClick: (AlarmEvent, Boolean) -> Unit,
    showBadge: Boolean,
    compact: Boolean
): @Composable LazyItemScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Margin.ms),
        verticalAlignment = Alignment.Top
    ) {
        // Every element gets a weight-1f Box, so three items each take a third of the width left
        // after the Margin.ms gaps.
        row.items.forEach { event ->
            Box(
                Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                if (event != null) {
                    // isCurrentDay holds only when the event's dateUtc exactly equals
                    // currentDateUtc.
                    EventItemView(
                        event = event,
                        appearance = appearance,
                        isCurrentDay = event.dateUtc == currentDateUtc,
                        onEventClick = onEventClick,
                        showBadge = showBadge,
                        compact = compact
                    )
                }
            }
        }
    }
}
