/*
 * Turns the prepared entries in itemsState into lazy-list items, then appends one trailing item
 * chosen by the loading state. Each entry's subtype picks what is emitted: headers become sticky
 * headers, single entries become event views keyed by their tag, rows are drawn by RowItemContent,
 * and collapsible headers emit nothing. The items list is read only to decide whether the trailing
 * item is added, so the shown entries come from itemsState alone.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.tag
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.events.RowItemContent
import com.pelrafen.an4.ui.utils.events.StickyHeaderItem
import com.pelrafen.an4.ui.utils.events.dateFormat

@OptIn(ExperimentalFoundationApi::class)
class EventsListContent(
    private val items: List<AlarmEvent>,
    private val loading: Loading,
    private val itemsState: MutableState<List<ListItem<AlarmEvent?>>>,
    private val timeMillis: Long,
    private val appearance: Appearance,
    private val onItemClick: (AlarmEvent, Boolean) -> Unit,
    private val enabled: Boolean,
    private val expanded: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val dateFormatter = dateFormat
        itemsState.value.forEachIndexed { index, listItem ->
            when (listItem) {
                is ListItem.Header -> {
                    // Header keys carry a prefix to stay apart from event tag keys; two headers
                    // with the same name would still give a repeated key, which a lazy list
                    // rejects.
                    scope.stickyHeader(
                        key = "stickyHeader" + listItem.name,
                        content = StickyHeaderItem(header = listItem)
                    )
                }

                is ListItem.Single -> {
                    // The entry type allows a null item, but this cast fails on null, so single
                    // entries must hold an event.
                    val event = listItem.item as AlarmEvent
                    scope.item(
                        key = event.tag(),
                        content = {
                            EventItemView(
                                event = event,
                                appearance = appearance,
                                isCurrentDay = event.dateUtc == timeMillis,
                                onEventClick = onItemClick,
                                showBadge = enabled,
                                compact = expanded
                            )
                        }
                    )
                }

                is ListItem.HeaderCollapsible -> {}

                is ListItem.Row -> {
                    // Row items get no key, so they are matched by position when the list changes.
                    scope.item(
                        content = RowItemContent(
                            row = listItem,
                            currentDateUtc = timeMillis,
                            appearance = appearance,
                            onEventClick = onItemClick,
                            showBadge = enabled,
                            compact = expanded
                        )
                    )

                }
            }
        }

        // The trailing item is added only when there are events; with none, neither progress nor
        // error shows here.
        if (items.isNotEmpty()) {
            when (val eventsListViewModelState = loading) {
                is Loading.Progress -> {
                    // Determinate progress adds one empty item at the end, while indeterminate
                    // progress adds nothing.
                    if (!eventsListViewModelState.isIndeterminate) {
                        scope.item { }
                    }
                }

                is Loading.Error -> {
                    scope.item {
                        ErrorItemContent(loading = eventsListViewModelState)
                    }
                }

                else -> {}
            }
        }
    }
}
