/*
 * Forwards player info to the VLC video view's listener; nothing happens while no listener is set.
 */
package unnamed

import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.video.VideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

class VlcInfoListenerAction(
    private val videoView: VlcVideoView,
) {

    suspend operator fun invoke(info: PlayerBase.Info) {
        videoView.listener?.onInfo(info)
    }
}
