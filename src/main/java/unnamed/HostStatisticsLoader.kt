package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.audit.AuditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the host list from the statistics API when the model has no host set,
 * and hands it to the model on the main dispatcher.
 *
 * @param model audit model.
 */
internal suspend fun Client.`HostStatisticsLoader`(
    model: AuditModel,
) {
    // A host that is already set is kept, so hosts load only when none is set.
    if (model.host.isNotEmpty()) return

    // A missing statistics response or host list becomes an empty list, which is still handed on.
    val hosts = statistics()
        ?.hosts()
        ?: listOf()

    model.viewModelScope.launch(
        context = Dispatchers.Main,
        block = AuditHostUpdate(
            model = model,
            hosts = hosts
        )
    )
}
