/*
 * Logs a failed audit event load and publishes a copy of the audit state with the error as its
 * loading value.
 */
package unnamed

import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AuditErrorHandler(val getModel: AuditModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, getError: Throwable) {
        Timber.e(getError, "error get audit events")
        // This reads the public state but writes the backing _state.
        getModel._state.value = getModel.state.value?.copy(
            loading = Loading.Error(error = getError)
        )
    }
}
