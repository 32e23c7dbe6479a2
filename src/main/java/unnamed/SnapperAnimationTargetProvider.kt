/*
 * Returns the fling behavior's animation target when it is a SnapperFlingBehavior, otherwise null.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior

import dev.chrisbanes.snapper.SnapperFlingBehavior

class SnapperAnimationTargetProvider(private val flingBehavior: FlingBehavior) {
    operator fun invoke() = (flingBehavior as? SnapperFlingBehavior)?.animationTarget
}
