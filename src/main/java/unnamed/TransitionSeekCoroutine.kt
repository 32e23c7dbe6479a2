/*
 * Runs transitionSeekBlock inside coroutineScope, so this call suspends until every child
 * coroutine the block launches has finished, and a failure in one cancels the rest.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition

import kotlinx.coroutines.coroutineScope

suspend fun <S> TransitionSeekCoroutine(
    stateA: Any?,
    stateB: Any?,
    transitionState: SeekableTransitionState<S>,
    transition: Transition<S>,
    progressFraction: Float
) {

    coroutineScope {
        transitionSeekBlock(
            stateA,
            stateB,
            transitionState,
            transition,
            progressFraction
        )
    }
}
