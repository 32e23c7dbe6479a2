/*
 * Copies the timeline state's current imaged interval onto the ruler view each time it is invoked.
 */
package unnamed

import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Ruler

class ImagedIntervalSync(private val ruler: Ruler, private val state: TimelineState) : () -> Unit {
    override fun invoke() {
        ruler.imagedInterval = state.imagedInterval
    }
}
