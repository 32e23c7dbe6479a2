/*
 * Composable column content that shows a search button only while the events state has unsaved
 * changes. The button's action is built from the filter callback, the events model and a code
 * chosen from kind.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.SearchButton
import com.pelrafen.an4.ui.detectors.EventsState

class EventsFilterContent(
    private val eventsState: EventsState,
    private val onFilterChange: Function1<*, *>,
    private val model: CameraEventsModel,
    private val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        if (eventsState.hasChanges) {
            // Keyed only on the callback and model, so a change in kind alone keeps the earlier
            // remembered action.
            val onSearchClick = remember(onFilterChange, model) {
                // Kind 0 maps to 5, kind 1 to 6, and any other value to 7.
                searchAction(onFilterChange, model, when (kind) { 0 -> 5; 1 -> 6; else -> 7 })
            }
            with(scope) { SearchButton(onSearchClick) }
        }
    }
}
