/*
 * Coroutine block that rebuilds the events list, adding headers based on appearance and the
 * selection value. It publishes the result by replacing the mutable state's value, so observers of
 * that state see the new list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.events.buildEventsListWithHeaders
import kotlinx.coroutines.CoroutineScope

class EventsListBuilder(private val events: List<AlarmEvent>,
                        private val appearance: Appearance,
                        private val selectStateValue: Int,
                        private val listStateValue: MutableState<List<ListItem<AlarmEvent?>>>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultList = buildEventsListWithHeaders(events, appearance, selectStateValue)

        listStateValue.value = resultList
    }
}
