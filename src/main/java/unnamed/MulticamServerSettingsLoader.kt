/*
 * Looks up the client's server in model.features by server id and stores the result in the
 * multicam model.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.multicam.MulticamModel

class MulticamServerSettingsLoader(
    private val model: MulticamModel
) {

    suspend fun load(client: Client) {
        model.serverSetting = model.features.get(client.server.id)
        model.playbackTime = client.server.id
    }

}
