/*
 * Error handler for a notifications flow. An HTTP 512 response sets the subscription state to
 * empty and the test state to idle. Any other error is logged and, unless silent is set, stored as
 * the test error.
 */
package unnamed

import com.pelrafen.an4.ui.pushes.NotificationsModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import timber.log.Timber

class NotificationsErrorLambda(
    private val model: NotificationsModel,
    private val silent: Boolean
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(flow: FlowCollector<*>, error: Throwable) {
        if (error is HttpException && error.code() == 512) {
            model._state.value = model.state.value?.copy(
                subscription = Loading.Empty,
                test = Loading.Idle
            )
        } else {
            Timber.e(error, "error on request test push")
            // When silent is set, the error is only logged and the state is left unchanged.
            if (!silent) {
                model._state.value = model.state.value?.copy(
                    test = Loading.Error(error = error)
                )
            }
        }
    }
}
