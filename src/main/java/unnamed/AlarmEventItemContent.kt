/*
 * Renders one alarm row of a lazy list by unwrapping the list item into its AlarmEvent and passing
 * it to EventItemView. Row parity comes from the index, and clicks are routed back to the caller
 * together with the original ListItem.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.events.ListItem

@Composable
fun LazyItemScope.AlarmEventItemContent(
    item: ListItem,
    index: Int,
    appearance: Appearance,
    onClick: (ListItem, Any?) -> Unit,
    isSelected: Boolean,
    listState: LazyListState
) {
    // The item must be a ListItem.Single whose payload is an AlarmEvent; any other shape throws
    // ClassCastException here.
    val event = (item as ListItem.Single).item as AlarmEvent
    val isEven = index % 2 == 0

    // Keyed on onClick and item, so the same lambda instance survives recompositions until either
    // changes. It discards the first argument EventItemView supplies and substitutes the ListItem.
    val onClickHandler = remember(onClick, item) {
        { _: Any?, argument: Any? -> onClick(item, argument) }
    }
    EventItemView(
        event = event,
        appearance = appearance,
        isEven = isEven,
        isSelected = isSelected,
        listState = listState,
        onClick = onClickHandler,
    )
}
