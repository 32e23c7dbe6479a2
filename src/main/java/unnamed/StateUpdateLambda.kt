/*
 * Single-argument callback that casts its value and state according to id and runs one of three
 * state updates.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.camera.cameraViewLambda17
import com.pelrafen.an4.ui.camera.cameraViewLambda29
import com.pelrafen.an4.ui.ptz.gesturesBackgroundViewLambda83Lambda78

// The id selects which state update this lambda performs
class StateUpdateLambda(
    private val state: MutableState<*>,
    private val id: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // A value of the wrong type for the chosen id throws ClassCastException.
                val bounds = value as Rect
                (state as MutableState<Rect?>).cameraViewLambda17(bounds)
            }

            1 -> {
                val flag = value as Boolean
                (state as MutableState<Boolean>).cameraViewLambda29(flag)
            }

            else -> {
                // The Color is only type-checked; this branch always passes false, whatever color
                // it receives.
                value as Color
                (state as MutableState<Boolean>).gesturesBackgroundViewLambda83Lambda78(false)
            }
        }
    }
}
