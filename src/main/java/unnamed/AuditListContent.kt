/*
 * Shows an AuditModel's audit events as a scrolling list with spaced rows and a scrollbar. When
 * the model has no list items at all, it also shows an overlay chosen by the loading state: a
 * retry view on error, or an empty-state message when loading finished with nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an4.ui.audit.AuditEventView
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.NoConnectionView
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun BoxScope.AuditListContent(model: AuditModel, eventsState: EventsState) {
    // The list and the scrollbar modifier share this state, so the bar follows the list's scroll
    // position.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Margin.m)
            .verticalScrollbar(lazyListState),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        content = remember(model) {
            {
                // The content lambda is remembered by model and rebuilt only for a new model
                // instance. Only ListItem.Single entries holding an AuditEvent are drawn, and
                // other kinds are skipped.
                items(model.listItems.filterIsInstance<ListItem.Single<AuditEvent>>()) {
                    AuditEventView(event = it.item)
                }
            }
        }
    )
    // This tests the unfiltered listItems, so a list with only non-Single items shows neither rows
    // nor an overlay.
    if (model.listItems.isEmpty()) {
        // Any other loading state, such as in progress, adds nothing over the list.
        when (eventsState.loading) {
            is Loading.Error -> NoConnectionView(model::refresh)
            is Loading.Empty -> {
                EmptyView(
                    modifier = Modifier.wrapContentWidth(),
                    vector = iconz.Notifications,
                    message = stringResource(R.string.no_events_yet),
                )
            }
            else -> {}
        }
    }
}
