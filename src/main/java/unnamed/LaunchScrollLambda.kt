/*
 * Each call launches a new coroutine in the given scope, which runs OffsetStateUpdateLambda with
 * the captured offset and the start and end states. It returns without waiting.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScrollLambda(
    private val offset: Float,
    private val startState: MutableState<Float>,
    private val endState: MutableState<Float>,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = OffsetStateUpdateLambda(offset, startState, endState, null))
    }
}
