/*
 * Arity selects which argument types one shared suspend callback casts: gesture or coroutine
 * scopes paired with offsets, velocities or floats, or flow collectors paired with throwables. A
 * mismatched argument throws ClassCastException; otherwise Unit is returned.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** No-op suspend callbacks that only check their argument types; variant 8 answers false. */
class GestureActionLambda(
       val arity: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            0 -> {
                p1 as PressGestureScope
                p2 as Offset
            }

            1 -> {
                p1 as CoroutineScope
                p2 as Offset
            }

            2 -> {
                p1 as CoroutineScope
                p2 as Velocity
            }

            3 -> {
                p1 as CoroutineScope
                p2 as Offset
            }

            // Any Number passes here, Int or Double alike, because it is converted to Float and
            // then discarded.
            4 -> {
                p1 as CoroutineScope
                (p2 as Number).toFloat()
            }

            5 -> {
                p1 as FlowCollector<*>
                p2 as Throwable
            }

            6 -> {
                // Casts to the app's own PressGestureScope type, not the foundation one checked by
                // case 0 and the default.
                p1 as com.pelrafen.an4.ui.camera.views.PressGestureScope
                p2 as Offset
            }

            7 -> {
                p1 as FlowCollector<*>
                p2 as Throwable
            }

            8 -> {
                (p1 as Number).toInt()
                p2 as Throwable
                return false
            }

            else -> {
                // Any arity outside 0 to 8 falls through to the same checks as case 0.
                p1 as PressGestureScope
                p2 as Offset
            }
        }
        return Unit
    }
}
