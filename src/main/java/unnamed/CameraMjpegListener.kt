package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.audio.AudioPlayer
import com.pelrafen.an4.utils.players.PlayerMJPEG

/** The camera screen's listener of the MJPEG player: sound presence goes to the model, samples to the speaker. */
internal class CameraMjpegListener(private val model: CameraModel) : CameraPlayerListener(model), PlayerMJPEG.Listener {

    private val audioPlayer = AudioPlayer()

    override fun onHasSound(hasSound: Boolean) {
        model.onHasSoundInternal(hasSound)
    }

    override fun playAudioSample(audioBytes: ByteArray) {
        audioPlayer.playSamples(audioBytes)
    }
}
