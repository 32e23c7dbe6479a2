package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors

/**
 * Animates the drawer from its current offset to the anchor of the given value.
 *
 * @param drawerState state of this drawer
 * @param velocity initial velocity to pass to the settle animation
 * @param animationSpec configures the animation when the drawer settles to the target value
 */
class DrawerSettleAnimation(
    val drawerState: DrawerState,
    val velocity: Float,
    val animationSpec: AnimationSpec<Float>,
) {

    suspend operator fun invoke(
        anchorDragScope: AnchoredDragScope,
        draggableAnchors: DraggableAnchors<DrawerValue>,
        drawerValue: DrawerValue,
    ) {
        val targetOffset = draggableAnchors.positionOf(value = drawerValue)
        // A NaN position means the value has no anchor, so nothing animates.
        if (!targetOffset.isNaN()) {
            // A NaN current offset starts the animation from 0 instead.
            var previousOffset = drawerState
                .currentOffset
                .takeIf { !it.isNaN() }
                ?: 0f
            animate(
                initialValue = previousOffset,
                targetValue = targetOffset,
                initialVelocity = velocity,
                animationSpec = animationSpec
            ) { value, animationVelocity ->
                with(anchorDragScope) {
                    // Each animation frame moves the drawer to the animated offset and passes on
                    // the current velocity.
                    dragTo(newOffset = value, lastKnownVelocity = animationVelocity)
                }
                previousOffset = value
            }
        }
    }
}
