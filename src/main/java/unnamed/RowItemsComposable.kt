/*
 * Lays out one list row as equal-width columns, with an event view for each non-null item. Each
 * slot is a Box with weight 1f inside a Row spaced by Margin.m. With three items, each takes a
 * third of the width left after the two gaps.
 */
package unnamed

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
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun LazyItemScope.RowItemsComposable(
        row: ListItem.Row,
        appearance: Appearance,
        onEventClick: (AlarmEvent, Any?) -> Unit,
        isDebug: Boolean,
        ) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.Top
    ) {
        row.items.forEach {
            Box(  modifier = Modifier
                    .weight(1f),
                    contentAlignment = Alignment.TopStart) {
                // A null item still leaves its empty Box, so it keeps its column and the other
                // items do not widen.
                it?.let { event ->
                    EventItemView(
                            event = event,
                            appearance = appearance,
                            onEventClick = { _, interaction -> onEventClick(event, interaction) },
                            isDebug = isDebug
                    )

                }
            }
        }
    }
}
