/*
 * Forwards each collected event to the main model's countEvent as a suspending collector.
 */
package unnamed

import com.pelrafen.an3.model.Event
import com.pelrafen.an4.ui.main.MainModel

class CountEventsCollector(
    private val model: MainModel
) : suspend (Event) -> Unit {

    override suspend fun invoke(event: Event) {
        model.countEvent(event)
    }
}
