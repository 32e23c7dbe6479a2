package unnamed

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lambda that launches a coroutine in the receiver [CoroutineScope]
 * running a step of the given [RippleAnimation].
 */
internal fun CoroutineScope.rippleLaunchLambda(
    animation: RippleAnimation,
): Job = launch { with(animation) { FadeOutAction() } }
