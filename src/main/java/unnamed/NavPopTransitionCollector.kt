package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

/**
 * Back-gesture handler: resets [progress], prepares the last two back-stack entries for the
 * transition, collects the gesture flow and then pops the last entry. [inTransition] is
 * cleared when the flow completes or is cancelled.
 */
class NavPopTransitionCollector(
    private val navigator: ComposeNavigator,
    private val progress: MutableFloatState,
    private val backStack: State<List<NavBackStackEntry>>,
    private val inTransition: MutableState<Boolean>,
) : suspend (Flow<Any?>) -> Unit {
    override suspend fun invoke(flow: Flow<Any?>) {
        progress.floatValue = 0f
        // Needs at least two back-stack entries: an empty stack throws on this line, and with one
        // entry the index on the next line is -1.
        val lastEntry = backStack.value.lastOrNull()!!
        navigator.prepareForTransition(lastEntry)
        navigator.prepareForTransition(backStack.value[backStack.value.size - 2])
        try {
            // If the gesture flow is cancelled, the flag is cleared and the last entry stays on
            // the stack.
            flow.collect(MotionStateCollector(3, inTransition, progress))
        } catch (e: CancellationException) {
            inTransition.value = false
            return
        }
        try {
            // This point is reached only after the flow completes normally, so the pop only
            // follows a finished gesture.
            inTransition.value = false
            navigator.popBackStack(lastEntry, false)
        } catch (e: CancellationException) {
            inTransition.value = false
        }
    }
}
