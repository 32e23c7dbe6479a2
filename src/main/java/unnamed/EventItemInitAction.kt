/*
 * Suspend action that initialises the event item model with the alarm event, appearance and
 * animation flag; the scope argument is unused.
 */
package unnamed

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemModel
import kotlinx.coroutines.CoroutineScope

class EventItemInitAction(
    val eventItemModel: EventItemModel,
    val alarmEvent: AlarmEvent,
    val appearance: Appearance,
    val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eventItemModel.init(alarmEvent, appearance, animate)
    }
}
