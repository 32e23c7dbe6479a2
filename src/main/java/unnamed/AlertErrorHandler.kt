/*
 * Handles a failed flow for an event item. It writes a fixed log line, then publishes a copy of
 * the model's current state with its last two flags set to false.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AlertErrorHandler(private val model: EventItemModel) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Timber.e("begin alert error")
        // Keeps the first ten properties and resets the two flags after them.
        model._state.value = model.state.value?.let {
            it.copy(
                it.component1(),
                it.component2(),
                it.component3(),
                it.component4(),
                it.component5(),
                it.component6(),
                it.component7(),
                it.component8(),
                it.component9(),
                it.component10(),
                false,
                false
            )
        }
    }
}
