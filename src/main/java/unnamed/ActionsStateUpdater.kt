/*
 * Builds a new actions state from the current one, taking the marked action ids from the server
 * setting and showing action filters only for an AxxonNext server.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState

internal class ActionsStateUpdater(
  private val model: ActionsModel,
  private val client: Client,
) {

  fun update() {
    // If the current state is null, `_state` becomes null rather than a new state; a missing
    // server setting gives an empty id list.
    model._state.value = model.state.value?.copy(
      actionMarkedIds = model.serverSetting?.actionMarkedIds ?: emptyList(),
      showActionFilters = client.server.kind == ServerKind.AxxonNext
    )
  }

}
