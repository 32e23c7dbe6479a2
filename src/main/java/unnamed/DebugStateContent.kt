/*
 * Draws a single camera tile whose server, camera and live or paused state are taken from a
 * DebugState held by the instance.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.camera.views.CameraTileView
import com.pelrafen.an4.ui.debug.DebugState
import com.pelrafen.an4.utils.players.Player

class DebugStateContent(private val debugState: DebugState) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The scope and index are ignored, so every grid item shows the same tile. A false
        // liveVideo flag maps to Pause, and clicks do nothing.
        CameraTileView(
            serverId = debugState.serverId,
            cameraId = debugState.cameraId,
            state = if (debugState.liveVideo) Player.State.Live
                else Player.State.Pause,
            onClick = {}
        )
    }
}
