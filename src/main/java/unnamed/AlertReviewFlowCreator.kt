/*
 * Picks the review flow for an alert: if it is already processing under the current server
 * username, a flow emitting a single true; otherwise AlertEditFlow.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.ui.event.EventItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AlertReviewFlowCreator(private val model: EventItemModel) {

	operator fun invoke(client: Client): Flow<Boolean> {
		// A null state or alertState fails the check and leads to AlertEditFlow.
		val alertState = model.state.value?.alertState
		return if (
			alertState?.state == State.processing
			&& alertState?.reviewer == client.server.username
		) flow {
			emit(true)
		}
		else AlertEditFlow(client, model)
	}
}
