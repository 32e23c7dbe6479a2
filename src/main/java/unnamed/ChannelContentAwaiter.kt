/*
 * Suspends the caller until the wrapped byte channel has content to read or is closed.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel

internal class ChannelContentAwaiter(val channel: ByteReadChannel) {

    suspend fun await() {
        channel.awaitContent()
    }
}
