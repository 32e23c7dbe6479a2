/*
 * Forwards a point to telemetry's moveToPoint handler, or does nothing when none is available.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

internal suspend fun PtzModel.moveToPointLambda(x: Float, y: Float) {
    telemetry.moveToPoint()?.moveToPoint(x, y)
}
