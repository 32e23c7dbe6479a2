/*
 * Forwards the preset id to the presetGo call on the PtzModel's telemetry, suspending for that
 * call.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

suspend fun presetGoLambda(model: PtzModel, id: Int) {
    model.telemetry.presetGo(id)
}
