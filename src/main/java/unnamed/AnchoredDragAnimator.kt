/*
 * Animates an anchored draggable from its current offset to a target anchor's position. It starts
 * with the given velocity and uses the state's animation spec, passing each animated value to
 * dragTo so the state follows the animation.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal class AnchoredDragAnimator<T>(
    private val state: AnchoredDraggableState<T>,
    private val velocity: Float,
) {

    suspend fun AnchoredDragScope.invoke(
        anchors: DraggableAnchors<T>,
        target: T,
    ) {
        val targetOffset = anchors.positionOf(target)
        // When the target is not one of the anchors, positionOf gives NaN, so nothing runs and the
        // offset stays where it is.
        if (!targetOffset.isNaN()) {
            // An offset that has not been set yet reads as NaN, so the animation starts from 0f
            // instead.
            var current = if (state.offset.isNaN()) 0f else state.offset
            val spec = state.animationSpec
            animate(
                initialValue = current,
                targetValue = targetOffset,
                initialVelocity = velocity,
                animationSpec = spec,
            ) { value, _ ->
                dragTo(value)
                current = value
            }
        }
    }
}
