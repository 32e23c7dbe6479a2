/*
 * Draws one alarm event row in a lazy list by passing the captured item, appearance, click handler
 * and selection flags to EventItemView, with isEven computed from the row index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.events.ListItem

class EventListItemContent(
    val item: ListItem.Single,
    val index: Int,
    val appearance: Appearance,
    val onClick: Function2<Any?, Any?, Any?>,
    val isSelected: Boolean,
    val isFocused: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        
        // item.item must be an AlarmEvent; any other type throws ClassCastException.
        val alarmEvent = item.item as AlarmEvent
        // Indexes 0, 2 and 4 give true, and so does -2, since -2 % 2 is 0.
        val isEven = index % 2 == 0
        EventItemView(
            event = alarmEvent,
            appearance = appearance,
            onClick = onClick, isEven = isEven, isSelected = isSelected, isFocused = isFocused
        )
    }
}
