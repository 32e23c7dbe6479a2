/*
 * Runs a bring-into-view scroll: the node's scroll delta for the spec seeds the animation state,
 * which then animates to zero with two callbacks built from the node, job, scope and spec.
 */
package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import kotlinx.coroutines.Job

internal suspend fun NestedScrollScope.BringIntoViewAnimation(
    animationState: UpdatableAnimationState,
    node: ContentInViewNode,
    spec: BringIntoViewSpec,
    coroutineContext: Job,
) {
    val scrollDelta = node.calculateScrollDelta(spec)
    // Set before animating, so the animation starts from the full delta and runs down to zero.
    animationState.value = scrollDelta

    val scrollCancellationJob =
        ScrollCancelOnUnconsumed(node, coroutineContext, this)

    val previousProgression = ActionLambda4(node, animationState, spec, 3)

    animationState.animateToZero(scrollCancellationJob, previousProgression)
}
