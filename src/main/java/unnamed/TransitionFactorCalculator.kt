/*
 * Maps an enter or exit state to a factor read from the given transitions: alpha for kind 0, scale
 * otherwise. Visible always gives 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitState.PostExit
import androidx.compose.animation.EnterExitState.PreEnter
import androidx.compose.animation.EnterExitState.Visible
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class TransitionFactorCalculator(
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val kind: Int
) : (EnterExitState) -> Float {
    // kind 0 yields the fade alpha, any other kind the scale
    override fun invoke(state: EnterExitState): Float = when (kind) {
        0 -> when (state) {
            // Without a fade, the factor falls back to 1. For example, an enter transition that
            // only slides starts fully opaque.
            PreEnter -> enter.data.fade?.alpha ?: 1f
            Visible -> 1.0f
            PostExit -> exit.data.fade?.alpha ?: 1f
        }

        else -> when (state) {
            // A missing scale falls back to 1 in the same way, meaning no scaling.
            PreEnter -> enter.data.scale?.scale ?: 1f
            Visible -> 1.0f
            PostExit -> exit.data.scale?.scale ?: 1f
        }
    }
}
