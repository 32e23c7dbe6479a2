/*
 * Asks the model's area-zoom telemetry to zoom the given area, and does nothing when areaZoom()
 * returns null.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

suspend fun zoomPtzArea(ptz: PtzModel, start: Float, end: Float, left: Float, top: Float) {
            ptz.telemetry.areaZoom()
                ?.zoomArea(start, end, left, top)
        }
