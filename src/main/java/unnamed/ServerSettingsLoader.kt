/*
 * Reads the stored features for the client's server, adds permissions, saves the result on the
 * model, rebuilds the menu and connects the events channel.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an4.ui.main.MainModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Загрузить настройки сервера и применить их к модели.
 *
 * @param refresh если `false`, очищается [MainModel.badgesCounter] и запускается [MainModelRefreshAction].
 */
internal class ServerSettingsLoader(
  private val model: MainModel,
  private val client: Client,
  private val permissions: GlobalPermissions,
  private val refresh: Boolean,
) {
  suspend operator fun invoke() {
    // processChanges sees the stored entity before its permissions are replaced. The copy with the
    // new permissions map becomes serverSettings and is written back to features.
    val entity = model.features.get(client.server.id).also { model.processChanges(it) }
      .copy(permissions = model.buildPermissionsMap(permissions))
      .also { model.serverSettings = it }
      .also { model.features.put(it) }

    if (!refresh) {
      model.badgesCounter.clear()
    }

    // _state.value must already be set, or the !! throws.
    model.buildMenu(
      settings = entity,
      isInEditableMode = model._state.value!!.isEditMode,
      serverId = client.server.id,
    )

    // launch does not suspend, so the refresh action runs later on Main while the events channel
    // is connected without waiting for it.
    if (!refresh) model.viewModelScope.launch(Dispatchers.Main) {
      MainModelRefreshAction(model = model)()
    }

    model.connectEventsChannel(client = client)
    model.countEventsChannelItems(client = client)
  }
}
