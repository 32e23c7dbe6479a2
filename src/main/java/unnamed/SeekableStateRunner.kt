/*
 * Adapts a seekable transition state into a suspend function that runs its animations. The
 * file-level suppression allows the call to runAnimations, and the coroutine scope argument is
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.SeekableTransitionState

import kotlinx.coroutines.CoroutineScope

class SeekableStateRunner(private val state: SeekableTransitionState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this@SeekableStateRunner.state.runAnimations()
    }
}
