/*
 * Shows one of two filtered views of the same alert list inside an animated content switch. The
 * Boolean supplied by the animation picks either the alerts whose state is not closed or the
 * alerts that are closed. Both branches pass the same layout, loading and callback values to
 * ItemsList, so only the list contents differ.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy1
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy2
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy3
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy4
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy5
import com.pelrafen.an4.ui.alerts.AlertsList2SortedBy6
import com.pelrafen.an4.ui.alerts.ItemsList
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.Loading

/**
 * alerts holds open and closed alerts together, and each branch below selects its own subset on
 * every call.
 */
class AlertsTabContent(
    val alerts: List<AlarmEvent>,
    val boxScope: BoxScope,
    val appearance: Appearance,
    val tabIndex: Int,
    val loading: Loading,
    val hasMore: Boolean,
    val onItemClick: (Any?, Any?) -> Unit,
    val onRetry: () -> Unit,
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        isOpen: Boolean,
    ) {
        // sortedWith is a stable sort, so each later comparator sets the main order and the
        // earlier ones only break its ties. Here AlertsList2SortedBy4 decides first, then 3, 2 and
        // 1. For closed alerts AlertsList2SortedBy6 decides and 5 breaks ties. Filtering and all
        // sorts run again on every recomposition and build new lists, leaving alerts itself
        // unchanged.
        if (isOpen) ItemsList(
            alerts = alerts.filter { alertState ->
                alertState.alertState.state != State.closed
            }.sortedWith(AlertsList2SortedBy1())
                .sortedWith(AlertsList2SortedBy2())
                .sortedWith(AlertsList2SortedBy3())
                .sortedWith(AlertsList2SortedBy4())
            ,
            boxScope = boxScope,
            appearance = appearance,
            tabIndex = tabIndex,
            loading = loading,
            hasMore = hasMore,
            onItemClick = onItemClick,
            onRetry = onRetry
        )
        else ItemsList(
            alerts = alerts.filter { alertState ->
                alertState.alertState.state == State.closed
            }.sortedWith(AlertsList2SortedBy5())
                .sortedWith(AlertsList2SortedBy6()),
            boxScope = boxScope,
            appearance = appearance,
            tabIndex = tabIndex,
            loading = loading,
            hasMore = hasMore,
            onItemClick = onItemClick,
            onRetry = onRetry,
        )
    }
}
