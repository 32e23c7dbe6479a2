/*
 * Builds the handler that runs for a connected client. It refreshes the multicam model from the
 * client's server, reloads cameras and groups, and subscribes to camera state changes.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.utils.players.Player

internal fun MulticamClientUpdateLambda(model: MulticamModel): suspend (Client) -> Unit {
    return { client ->
        val methods = Player.Method.playMethods(client.server, true)
        val method = Player.Method.playMethodByName(client.server, model.prefs.getPlayMethodName())
        // A null state stays null, and keyframes are set only when isAxxonNext is true.
        model._state.value = model.state.value?.let { it.copy(title = client.server.name, keyframes = if (client.server.isAxxonNext) model.prefs.keyframes else null, cameraContainers = methods, currentGroup = method) }
        model.cameras = client.configuration().cameras()
        model.loadGroups()
        model.listenCamerasStateChanges(client, false)
        model.updateCameraItems()
        model.stateSubscribed = true
    }
}
