/*
 * View factory callback that ignores the context and returns the already-created VideoView for any
 * kind.
 */
package unnamed

import android.content.Context
import android.view.View
import com.pelrafen.an4.utils.video.VideoView

class VideoViewProvider(private val view: VideoView, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = when (kind) {
        0 -> view as View
        else -> view as View
    }
}
