/*
 * Suspends until the next frame, then returns onFrame's result for that frame time in nanoseconds.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

suspend inline fun <R> FrameWaiter(noinline onFrame: (frameTimeNanos: Long) -> R): R {
    return withFrameNanos(onFrame)
}
