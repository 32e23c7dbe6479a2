/*
 * Forwards each MotionEvent to the pointer filter's onTouchEvent callback, and every kind value
 * takes that same call.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

class PointerInteropTouchLambda(
    private val pointerFilter: PointerInteropFilter,
    private val kind: Int
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        when (kind) {
            0 -> {
                pointerFilter.onTouchEvent.invoke(event)
            }
            else -> {
                pointerFilter.onTouchEvent.invoke(event)
            }
        }
    }
}
