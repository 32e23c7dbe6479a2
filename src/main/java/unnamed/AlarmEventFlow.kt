/*
 * Wraps a list as a cold flow that emits each event in list order.
 */
package unnamed

import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AlarmEventFlow(alarmEvents: List<AlarmEvent>): Flow<AlarmEvent> = flow {
    alarmEvents.forEach {
        emit(it)
    }
}
