package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel
import kotlin.math.roundToInt

/**
 * Moves the camera by the given pan and tilt, scaled by the cursor speed and rounded to two
 * decimals.
 */
internal class PtzMoveLambda2(
    private val panX: Float,
    private val panY: Float,
    private val model: PtzModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Rounds to two decimals. Speed 1.5 times pan 0.333 gives 0.4995, which becomes 0.5.
        val panX = (model.prefs.ptzCursorSpeed * panX * 100.0F).roundToInt() / 100.0F
        val panY = (model.prefs.ptzCursorSpeed * panY * 100.0F).roundToInt() / 100.0F
        // No move is sent when the telemetry has no pan-tilt control.
        model.telemetry.panTilt()?.movePanTilt(model.moveMode, panX, panY)
    }
}
