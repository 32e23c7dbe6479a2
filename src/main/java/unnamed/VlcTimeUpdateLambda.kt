package unnamed

import com.pelrafen.an4.utils.video.vlc.VlcVideoView

/** Forwards the playback time reported by VLC to the view's listener, if any. */
internal fun VlcTimeUpdateLambda(view: VlcVideoView): suspend (Long) -> Unit = { position ->
    view.listener?.onTimeUpdatedByVlc(position)
}
