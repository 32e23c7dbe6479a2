package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.camera.views.CameraTileView
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.utils.players.Player

@Composable
fun MulticamPagerItem(items: List<CameraItem>, state: MulticamState, model: MulticamModel, index: Int) {

    // An index past the end draws nothing instead of throwing.
    if (index <= items.lastIndex) {
        val item = items[index]
        // remember is keyed on model and item, so the click handler is rebuilt only when either
        // changes. When liveVideo is false, every tile is paused.
        CameraTileView(
            modifier = Modifier.fillMaxSize(),
            serverId = item.serverId,
            cameraId = item.cameraId,
            state = if (state.liveVideo) Player.State.Live else Player.State.Pause,
            onClick = remember(model, item) { { model.onClick(item.cameraId) } },
        )
    }
}
