/*
 * Passes the given player state to the camera model as its target state.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.players.Player

fun SetTargetStateAction(model: CameraModel, it: Player.State) {
    model.setTargetState(it)
}
