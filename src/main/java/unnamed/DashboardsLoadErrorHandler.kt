/*
 * Error handler for the dashboards load: logs the throwable, empties the items and sets an error
 * state holding its message. A null message becomes the text "null".
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import javax.security.auth.login.LoginException

class DashboardsLoadErrorHandler(
    private val model: DashboardsModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Throwable) {
        Timber.e(value, "error load Dashboards List")
        model.mutableState.value = model.mutableState.value?.copy(
            items = emptyList(),
            loading = Loading.Error(message = value.message.toString())
        )
        // Checked after the error update so the flag lands on the cleared state; a null state
        // skips both copies and stays null.
        if (value is LoginException) {
            model.mutableState.value = model.mutableState.value?.copy(unauthorized = true)
        }
    }
}
