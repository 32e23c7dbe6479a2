/*
 * Copies the timeline's current loading interval onto the ruler once; later changes need another
 * call.
 */
package unnamed

import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Ruler

class RulerLoadingIntervalUpdater(private val ruler: Ruler, private val timelineState: TimelineState) {
    operator fun invoke() {
        ruler.loadingInterval = timelineState.loadingInterval
    }
}
