/*
 * Suspend callback that starts a state update on the main dispatcher, then marks the events
 * service as started and gives it a notifier for the client's server.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.utils.periodic_updater.EventNotifier
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.pelrafen.an4.utils.periodic_updater.ServiceStateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EventUpdaterStartCoroutine(
	private val service: EventUpdaterService,
) : suspend (Client) -> Unit {

	override suspend fun invoke(client: Client): Unit = CoroutineScope(Dispatchers.Main).launch {
		ServiceStateUpdater().update()
	}.run {
		// Runs as soon as launch returns, so these assignments do not wait for update() to finish.
		service.prefs.eventsUpdatesServiceStarted = true
		service.listener = EventNotifier(service, client.server)
	}
}
