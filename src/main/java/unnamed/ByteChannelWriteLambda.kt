/*
 * Suspending block that writes bytes[0 until length] to channel with writeFully, returning once
 * all of them are written; scope is unused.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.CoroutineScope

internal class ByteChannelWriteLambda(
    private val channel: ByteChannel,
    private val bytes: ByteArray,
    private val length: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        channel.writeFully(bytes, 0, length)
    }
}
