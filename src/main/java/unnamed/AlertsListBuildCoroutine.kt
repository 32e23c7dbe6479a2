/*
 * Rebuilds the alerts list from the alarm events, passing the expansion map, appearance and the
 * three filter values to buildAlertsList. It then writes the result into the given Compose state,
 * which recomposes every reader of that state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.buildAlertsList
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.events.ListItem

fun AlertsListBuildCoroutine(
    items: List<AlarmEvent>,
    alarmsExpanded: SnapshotStateMap<Boolean, Boolean>,
    appearance: Appearance,
    filterDurationMs: Int,
    filterMedia: String,
    filterMediaPercentage: String,
    it: MutableState<List<ListItem<AlarmEvent?>>>
) {
    it.value = buildAlertsList(
        items,
        alarmsExpanded,
        appearance,
        filterDurationMs,
        filterMedia,
        filterMediaPercentage
    )
}
