/*
 * Turns the event list into a cold flow whose body is AlarmEventFlow.
 */
package unnamed

import kotlinx.coroutines.flow.flow

suspend fun alarmEvents(events: List<*>) =
    flow(AlarmEventFlow(null, events))
