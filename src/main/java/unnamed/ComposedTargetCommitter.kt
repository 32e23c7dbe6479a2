/*
 * Commits a seekable transition's current target as its composed target and wakes any coroutine
 * waiting on composition with that value. The state must be a SeekableTransitionState, or the cast
 * throws.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ComposedTargetCommitter<S>(
    private val state: TransitionState<S>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val stateLock = state as SeekableTransitionState<S>
        stateLock.observeTotalDuration()

        stateLock.compositionContinuationMutex.withLock {

            stateLock.composedTargetState = state.targetState

            // Resuming and clearing the continuation both happen under the mutex, so one
            // continuation is resumed at most once.
            stateLock.compositionContinuation?.resumeWith(Result.success(state.targetState))
            stateLock.compositionContinuation = null
        }
    }
}
