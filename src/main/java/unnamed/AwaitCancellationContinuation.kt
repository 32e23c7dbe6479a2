/*
 * Suspends until the calling coroutine is cancelled, then throws CancellationException.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation

@Suppress("unused")
suspend fun AwaitCancellationContinuation(): Nothing {
    awaitCancellation()
}
