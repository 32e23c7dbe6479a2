/*
 * Applies a client and camera pair to an event item's model. It sets the watermark text to a
 * username when the server's permissions force watermarking. It then lets the model set button
 * visibility for the server kind.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.event.EventItemState

internal class EventItemWatermarkUpdater(
    private val state: EventItemModel,
) {

    suspend fun update(pair: Pair<Client, Camera?>) {
        val (client, camera) = pair
        // Without forced watermarking the text is empty. Cloud servers use the cloud client's
        // name, and others use the server's username.
        val username =
            if (client.configuration().permission().restrictions.force_username_watermarking)
                if (client.server.isCloud()) state.cloudClient.username else client.server.username
            else ""

        // copy keeps the other fields; a null current state stays null.
        state._state.value = state.state.value?.copy(
            watermarkText = username,
        )

        when (client.server.kind) {
            ServerKind.AxxonNext -> {
                state.setupButtonsVisibilityForAxxonNext(camera)
            }

            ServerKind.Intellect -> {
                state.setupButtonsVisibilityForIntellect(client, camera)
            }

            else -> {

            }
        }
    }
}
