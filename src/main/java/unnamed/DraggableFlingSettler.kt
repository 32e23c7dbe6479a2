/*
 * Settles a fling on a draggable and flips the velocity's sign first whenever b() is true. If an
 * overscroll effect is present, the fling goes through it with an AnchoredDragSettle. Otherwise
 * the velocity component along the drag orientation goes straight to the anchored state's settle.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.d
import androidx.compose.ui.unit.Velocity

class DraggableFlingSettler(
    private val draggableState: d,
    private val initialVelocity: Velocity
) {

    suspend fun settle() {
        val draggable = draggableState
        val overscrollEffect = draggable.J
        if (overscrollEffect != null) {
            val velocity =
                if (draggable.b()) initialVelocity * -1f else initialVelocity * 1f
            overscrollEffect.applyToFling(
                velocity,
                AnchoredDragSettle(draggable)
            )
            return
        }

        val anchoredDraggableState = draggable.G
        val it =
            if (draggable.b()) initialVelocity * -1f else initialVelocity * 1f
        val orientation = draggable.H
        // Vertical takes the y component, and any other orientation takes x.
        val f = if (orientation == Orientation.Vertical) it.y else it.x

        val floatValue = anchoredDraggableState.settle(f)
        val orientation2 = draggable.H
        Velocity(
            if (orientation2 == Orientation.Horizontal) floatValue else 0.0f,
            if (orientation2 != Orientation.Vertical) 0.0f else floatValue
        )
    }
}
