/*
 * Zero-argument getter over a transition: kind 0 returns AnimatedVisibility's exit-finished value
 * for it, and any other kind returns transition.a().
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.core.Transition

class TransitionLambda(
    val transition: Transition<*>,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AnimatedVisibilityKt.`_access$getExitFinished`(transition)
        else -> transition.a()
    }
}
