/*
 * Wraps the audit list in a full-size pull-to-refresh container inside the given padding. Pulling
 * calls the model's refresh. The indicator shows only while the model has no events and the events
 * state reports progress, so it stays hidden during a refresh once any event is loaded.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading

@ExperimentalMaterial3Api
@Composable
internal fun AuditViewContent(paddingValues: PaddingValues, auditModel: AuditModel, eventsState: EventsState) {
    PullToRefreshBox(onRefresh = {
        auditModel.refresh()
    }, modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues), isRefreshing = auditModel.events.isEmpty() && eventsState.loading is Loading.Progress) {
        AuditListContent(auditModel, eventsState)
    }
}
