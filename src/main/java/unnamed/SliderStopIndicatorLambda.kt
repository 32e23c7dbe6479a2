/*
 * A draw callback that calls SliderDefaults.drawStopIndicator at the given offset, in the given
 * color and at the default TickSize. The with block brings that member extension into scope.
 */
package unnamed

import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class SliderStopIndicatorLambda : (DrawScope, Offset, Color) -> Unit {
    override fun invoke(
        drawScope: DrawScope,
        offset: Offset,
        color: Color
    ) {
        with(SliderDefaults) {
            drawScope.drawStopIndicator(
                offset,
                SliderDefaults.TickSize,
                color
            )
        }
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = SliderStopIndicatorLambda()
    }
}
