@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Suspend lambda that always fails with a [TimeoutCancellationException]
 * naming the elapsed [timeout].
 *
 * @param timeout the timeout that was exceeded.
 * @return Never returns normally; always throws [TimeoutCancellationException].
 */
internal suspend fun timeoutSuspendLambda(timeout: Duration): Nothing =
    throw TimeoutCancellationException("Timed out waiting for $timeout")
