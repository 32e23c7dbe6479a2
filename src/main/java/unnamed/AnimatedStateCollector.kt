/*
 * Reads values from the channel until it is closed and, for each one, launches a coroutine in the
 * given scope that invokes an AnimateValueLambda with the animatable and both states.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AnimatedStateCollector(
    private val channel: Channel<Any?>,
    private val animatable: Animatable<Any?, *>,
    private val primaryState: State<Any?>,
    private val secondaryState: State<Any?>
) {
    suspend fun collect(scope: CoroutineScope) {
        for (value in channel) {
            // Prefer the newest queued value if one is already waiting
            val newValue = channel.tryReceive().getOrNull() ?: value
            scope.launch { AnimateValueLambda(newValue, animatable, primaryState, secondaryState)() }
        }
    }
}
