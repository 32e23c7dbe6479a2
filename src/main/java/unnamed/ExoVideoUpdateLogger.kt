/*
 * Each call debug-logs "update" with the fixed index and ignores the view passed in.
 */
package unnamed

import com.pelrafen.an4.utils.video.exo.ExoVideoView
import timber.log.Timber

class ExoVideoUpdateLogger(private val index: Int): (ExoVideoView) -> Unit {
    override fun invoke(view: ExoVideoView) {
        Timber.d("update ${index}")
    }

}
