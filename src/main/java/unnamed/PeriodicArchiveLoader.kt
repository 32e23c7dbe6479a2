package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import timber.log.Timber

class PeriodicArchiveLoader(private val model: CameraModel) : suspend (Int) -> Unit {

    override suspend fun invoke(tick: Int) {
        Timber.d("periodicArchLoading " + model.readableTime(model.now()))
        // Continue from the end of what is already loaded, or one poll period back when nothing is.
        val from = if (model.loadedInterval.isEmpty()) {
            model.now() - model.pollSeconds
        } else if (model.loadedArchives.isNotEmpty()) {
            model.loadedArchives.last().end
        } else {
            model.loadedInterval.end
        }
        model.loadIntervals(from, model.now(), false)
    }
}
