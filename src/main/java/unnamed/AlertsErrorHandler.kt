/*
 * Handles a failure as a (FlowCollector, Throwable) action: logs it with Timber, then sets the
 * model's state to a copy of the current EventsState marked Loading.Error().
 */
package unnamed

import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class AlertsErrorHandler(
    `this$0`: AlertsModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    public val `this$0`: AlertsModel = `this$0`

    override suspend operator fun invoke(flowCollector: FlowCollector<*>, th: Throwable) {
        Timber.e(th, "error load alerts")
        val mutableState = this.`this$0`._state
        // If the current state is null, the safe-call copy below writes null back.
        val state = this.`this$0`.state.value as EventsState?
        mutableState.value = state?.copy(Loading.Error())
    }
}
