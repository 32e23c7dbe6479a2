/*
 * Runs one of three actions on the event-updater model, chosen by caseId. Case 0 initializes the
 * model from a DisposableEffect and disposes of nothing. Case 1 sets the receiver method. Any
 * other case sets the interval filter.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectScope
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.utils.periodic_updater.EventsReceiver

class EventUpdaterActions(
    private val model: EventUpdaterModel,
    private val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                model.init()
                return scope.onDispose { }
            }
            1 -> {
                // p1 is an ordinal of Method.entries, so an index outside that range throws
                // IndexOutOfBoundsException.
                val method = EventsReceiver.Method.entries[p1 as Int]
                model.setMethod(method)
                return Unit
            }
            else -> {
                model.setFilterByInterval(p1 as Int)
                return Unit
            }
        }
    }
}
