/*
 * Stops the held animation state by clearing its running flag when invoked, whatever the mode
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.animation.core.AnimationState

class AnimationStopLambda(
    private val mode: Int,
    private val animationState: AnimationState<*, *>
) : Function0<Unit> {

    override fun invoke() {
        if (mode != 0) {
            this.animationState.isRunning = false
        } else {
            this.animationState.isRunning = false
        }
    }
}
