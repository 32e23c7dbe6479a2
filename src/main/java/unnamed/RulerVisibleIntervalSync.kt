/*
 * Suspending step that copies the timeline state's current visible interval onto the ruler view.
 */
package unnamed

import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Ruler

class RulerVisibleIntervalSync(val ruler: Ruler, val timelineState: TimelineState) {

    suspend operator fun invoke() {
        ruler.visibleInterval = timelineState.visibleInterval
    }
}
