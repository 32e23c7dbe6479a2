/*
 * Suspends until the next frame, then returns onFrame's result for that frame time.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

suspend fun <R> FrameClockLambda(
    onFrame: (frameTimeNanos: Long) -> R,
): R =
    withFrameNanos(onFrame)
