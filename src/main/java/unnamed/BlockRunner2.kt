/*
 * Runs the suspending block once, directly in the caller's coroutine, without launching another.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BlockRunner2(block: suspend () -> Unit) {
    block()
}
