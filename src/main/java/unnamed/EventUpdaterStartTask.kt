/*
 * Restarts the event updater service through its starter, but only when preferences record that it
 * was already started.
 */
package unnamed

import com.pelrafen.an4.App
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

class EventUpdaterStartTask(val starter: EventUpdaterService.Starter) {
    suspend operator fun invoke() {
        val prefs = App.component.prefs()
        if (prefs.eventsUpdatesServiceStarted) {
            starter.start()
        }
    }
}
