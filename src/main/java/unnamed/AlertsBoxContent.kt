/*
 * Shows the alerts of an AlertsModel as a list, taking layout style, image cropping and loading
 * flag from an EventsState, and passes item clicks to a handler built with the shared selection
 * state.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.AlertsList2
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.EventsState

class AlertsBoxContent(
    private val events: EventsState,
    private val model: AlertsModel,
    private val selection: MutableState<AlarmEvent?>,
) {
    @Composable
    fun BoxScope.Content(columns: Int) {
        // A single column cannot show tiles, so it falls back to the feed layout.
        val appearance = if (columns == 1 && events.appearance == Appearance.TILE) {
            Appearance.FEED
        } else {
            events.appearance
        }
        // The column count goes through unchanged, so with one column a TILE setting reaches the
        // list as FEED while the count stays 1.
        AlertsList2(
            model.alerts,
            appearance,
            columns,
            events.cropImages,
            remember(appearance) {
                // Keyed on the chosen appearance, so a switch between FEED and TILE, including the
                // one-column fallback, builds a new handler; otherwise the same one is kept across
                // recompositions.
                AlertItemClickHandler(appearance, selection, 0)
            },
            events.loading,
        )
    }
}
