/*
 * Runs block, capped at 1500 ms unless persistent, then always hides visibleState, even after a
 * timeout or failure.
 */
package unnamed

import kotlinx.coroutines.withTimeout

suspend fun TimedVisibilityState.timedSuspendBlock(block: suspend () -> Unit) {
    try {
        if (persistent) {
            block()
        } else {
            withTimeout(1500L) { block() }
        }
    } finally {
        visibleState.value = false
    }
}
