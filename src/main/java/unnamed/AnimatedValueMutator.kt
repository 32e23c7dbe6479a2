/*
 * Runs a predictive-back animation block under a MutatorMutex, giving it the progress, animatable,
 * callback, offset and dragging states together with the incoming boolean flow.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

internal class AnimatedValueMutator(private val mutex: MutatorMutex, private val progress: MutableFloatState, private val animatable: Animatable<Float,*>, private val callback: Function1<Any,Unit>, private val offsetState: MutableState<*>, private val draggingState: MutableState<*>) {


    suspend operator fun invoke(flow: Flow<Boolean>) {
        // mutate cancels any block of equal or lower priority already holding the mutex, so a
        // newer invocation takes over from an older one instead of running alongside it.
        mutex.mutate(block = PredictiveBackAnimation(progress, flow, animatable, callback, offsetState, draggingState))
    }

}
