/*
 * Relays player start and stop events into the camera model. Each play launches a data updater on
 * the main thread and, when showFps is set, mirrors the data source's buffer bounds into the model
 * state. Stop launches a bounds reset and ends that mirroring.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.PlayDataUpdater
import com.pelrafen.an4.utils.players.PlayerWS
import com.pelrafen.an4.utils.video.exo.BufferDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class CameraPlaybackListener(
    private val model: CameraModel
) : CameraPlayerListener(model), PlayerWS.Listener {

    /**
     * Holds the buffer collection of the latest play; the initial empty Job lets cancel run before
     * any play.
     */
    private var playbackJob: Job = Job()

    override fun play(dataSource: BufferDataSource) {
        model.viewModelScope.launch(Dispatchers.Main) { PlayDataUpdater(model, dataSource).run() }
        // Cancelling before a new collection starts means only the newest data source writes
        // buffer bounds.
        playbackJob.cancel()
        if (showFps) {
            // Each update copies the current state with the new bounds; if the state is null, the
            // copy is null too.
            playbackJob = dataSource.updates()
                    .flowOn(Dispatchers.Main)
                    .onEach { bounds -> model._state.value = model.state.value?.copy(buffer = bounds) }
                    .launchIn(model.viewModelScope)
        }
    }

    override fun stop() {
        model.viewModelScope.launch(Dispatchers.Main) { CameraBoundsResetter(model).reset() }
        playbackJob.cancel()
    }

}
