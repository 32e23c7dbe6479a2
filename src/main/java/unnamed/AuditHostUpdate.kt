package unnamed

import com.pelrafen.an4.ui.audit.AuditModel
import kotlinx.coroutines.CoroutineScope

/** Hands the loaded hosts to the model (HostStatisticsLoader launches it on the main thread). */
internal class AuditHostUpdate(
    private val model: AuditModel,
    private val hosts: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateAuditHosts(hosts)
}

private fun AuditModel.updateAuditHosts(list: List<String>) {
    // A null state stays null.
    stateAudit.value = stateAudit.value?.copy(hosts = list)
    // The first entry becomes the host, and an empty list clears it.
    host = list.firstOrNull().orEmpty()
}
