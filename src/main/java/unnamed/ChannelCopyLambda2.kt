/*
 * Copies everything from source into destination and closes the destination, cancelling source
 * with the error if anything is thrown.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyAndClose

class ChannelCopyLambda2(
    private val source: ByteReadChannel,
    private val destination: ByteChannel
) {

    suspend fun WriterScope.invoke() {
        try {
            source.copyAndClose(destination)
        } catch (t: Throwable) {
            // Any Throwable, including a cancellation, ends up here.
            source.cancel(t)
        }
    }
}
