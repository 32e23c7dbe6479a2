/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun OneSecondDelay() {
    delay(1.seconds)
}
