/*
 * Shows the detector events list inside a Box. When no events are loaded, it adds either a retry
 * view on a load error or an empty-state message. The list appearance comes from the state, except
 * that tiles are replaced by the feed in view mode 1. In tile appearance, tapping an event writes
 * it into stateHolder, which is shared with the caller. Paging and retry are delegated to
 * detectorsModel, and the empty-state button opens the bottom sheet through the given coroutine
 * scope.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.NoConnectionView
import com.pelrafen.an4.ui.utils.events.EventsList
import com.pelrafen.an4.ui.utils.theme.iconz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.DetectorsPullToRefreshContent(
    viewMode: Int,
    eventsState: EventsState,
    detectorsModel: DetectorsModel,
    stateHolder: MutableState<AlarmEvent?>,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
) {
    // View mode 1 cannot show tiles, so it falls back to the feed
    val appearance = if (viewMode != 1 || eventsState.appearance != Appearance.TILE) {
        eventsState.appearance
    } else {
        // For example, viewMode 1 with TILE gives FEED. viewMode 2 with TILE stays TILE, and
        // viewMode 1 with FEED stays FEED.
        Appearance.FEED
    }

    // onAction is remembered with appearance as its key, so the lambda is rebuilt when the
    // appearance changes and never checks a stale value. The method references are keyed on
    // detectorsModel, so they keep the same instance across recompositions until the model object
    // changes.
    EventsList(
        events = detectorsModel.events,
        loading = eventsState.loading,
        appearance = appearance,
        onAction = remember(appearance) {
            { _, event ->
                if (appearance == Appearance.TILE) {
                    // Only tile appearance stores the tapped event. In feed appearance the action
                    // still returns true but changes nothing.
                    stateHolder.value = event
                }
                true
            }
        },
        isExpanded = eventsState.cropImages,
        onFooterClick = remember(detectorsModel) { detectorsModel::firstPage },
        onLoadMore = remember(detectorsModel) { detectorsModel::page },
        hasMore = eventsState.canPaginate,
        footerCount = eventsState.aheadEvents,
    )
    // These views are added to the same Box as the list, so they are layered over it. They appear
    // only when the events list is empty. Any loading value other than Error or Empty adds
    // nothing.
    if (detectorsModel.events.isEmpty()) {
        if (eventsState.loading is Loading.Error) {
            val retry = remember(detectorsModel) { detectorsModel::retry }
            NoConnectionView(
                onRefresh = retry,
            )
        } else if (eventsState.loading is Loading.Empty) {
            // The message is the no-events text, then a newline, then the current interval's name
            // in parentheses. sheetState.show() is a suspend call, so the click launches it in
            // coroutineScope.
            EmptyView(
                modifier = Modifier.wrapContentWidth(),
                vector = iconz.Notifications,
                message = "${stringResource(id = R.string.no_events_yet)}\n(${stringResource(id = eventsState.currentIntervalName)})",
                content = {
                    IconButton(onClick = { coroutineScope.launch { sheetState.show() } }) {
                        Icon(imageVector = iconz.DateRange, contentDescription = null)
                    }
                },
            )
        }
    }
}
