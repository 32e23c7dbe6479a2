/*
 * Writes a new count into countState, and into maxState only when it is higher than the previous
 * count. For example, 3 to 5 sets maxState to 5, while 5 to 2 leaves it unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PulseOnGrowLambda(
    val newCount: Int,
    val countState: MutableState<Int>,
    val maxState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val count = countState.value
        if (newCount > count) {
            maxState.value = newCount
        }
        countState.value = newCount
    }
}
