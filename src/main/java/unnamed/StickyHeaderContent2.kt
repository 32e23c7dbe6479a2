/*
 * Composable sticky header for a collapsible list section, showing the header name and an expanded
 * flag read from a shared snapshot map.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelrafen.an4.ui.alerts.StickyHeaderViewCollapsible
import com.pelrafen.an4.ui.utils.events.ListItem

class StickyHeaderContent2(
    private val expandedStates: SnapshotStateMap<Boolean, Boolean>,
    private val header: ListItem.HeaderCollapsible,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The map is keyed by the header's closed state, so headers sharing that boolean share one
        // entry; a missing entry counts as expanded.
        val key = header.state.isClosed()
        val expanded = expandedStates[key] ?: true
        val onRowClicked = remember(header) { HeaderToggleLambda(1, expandedStates, header) }
        StickyHeaderViewCollapsible(
            name = header.name,
            expanded = expanded,
            onRowClicked = onRowClicked
        )
    }
}
