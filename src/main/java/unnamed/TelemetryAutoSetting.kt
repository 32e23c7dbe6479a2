/*
 * Applies auto for the dimension's telemetry auto setting; a null setting does nothing.
 */
package unnamed

import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an4.ui.ptz.PtzModel

suspend fun applyTelemetryAutoSetting(model: PtzModel, dimension: TelemetryDimension) {
    model.telemetry.autoSetting(dimension)?.auto(dimension)
}
