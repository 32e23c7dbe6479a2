package unnamed

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.pelrafen.an4.utils.players.PlayerWS
import timber.log.Timber

/**
 * Transfer listener of the buffer a PlayerWS feeds from its websocket: it logs when ExoPlayer
 * starts and ends reading it (the player measures the bandwidth itself, from the packets).
 */
@UnstableApi
class PlayerWSDataSourceCallback(private val player: PlayerWS) : TransferListener {
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Timber.d("ws buffer read start: ${player.camera.name}")
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Timber.d("ws buffer read end: ${player.camera.name}")
    }
}
