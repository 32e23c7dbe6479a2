/*
 * Suspending extension on ByteChannelSequentialBase that only calls the channel's t member.
 */
package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

@Suppress("unused")
suspend fun ByteChannelSequentialBase.ByteChannelSequentialContinuation() {
    t()
}
