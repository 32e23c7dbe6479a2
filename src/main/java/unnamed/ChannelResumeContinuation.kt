/*
 * Private suspending extension on ByteBufferChannel that calls e0 with zero.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel

private suspend fun ByteBufferChannel.resumeChannel() = e0(0)
