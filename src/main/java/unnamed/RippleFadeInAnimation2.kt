/*
 * Coroutine body that animates the ripple's h to 1 over 225 ms with linear easing, suspending
 * until it ends or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation

import kotlinx.coroutines.CoroutineScope

internal fun RippleFadeInAnimation2(animation: RippleAnimation): suspend CoroutineScope.() -> Unit = {
    animation.h.animateTo(1f, tween(durationMillis = 225, easing = LinearEasing))
}
