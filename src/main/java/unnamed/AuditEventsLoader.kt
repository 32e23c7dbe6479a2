/*
 * Replaces an audit model's list with freshly loaded events and marks loading Empty when none
 * arrived, otherwise Success.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

internal suspend inline fun loadAuditEvents(events: List<ListItem<AuditEvent>>, model: AuditModel) {
    Timber.i("loaded audit events, count=${events.size}")
    model.listItems.clear()
    model.listItems.addAll(events)
    // A null state stays null.
    model._state.value = model.state.value?.copy(loading = if (events.isEmpty()) Loading.Empty else Loading.Success())
}
