/*
 * Calls endAnimation() on the given Animatable from a suspending context.
 */
package unnamed

import androidx.compose.animation.core.Animatable

suspend fun finishAnimation(animatable: Animatable<*, *>) {
    animatable.endAnimation()
}
