package unnamed

import com.pelrafen.an4.ui.audit.AuditModel

private fun AuditModel.updateAuditHosts(list: List<String>) {
    // A null state stays null, and the list is not stored.
    stateAudit.value = stateAudit.value?.copy(list)
    // The first entry becomes the host, and an empty list clears it.
    host = list.firstOrNull().orEmpty()
}
