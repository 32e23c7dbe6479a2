/*
 * Copies a file channel into a ktor writer session until the end of the file. Whenever the session
 * has no buffer space, it flushes and waits.
 */
package unnamed

import io.ktor.util.read
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.WriterSuspendSession
import java.nio.channels.FileChannel

public suspend fun ChannelWriter(writerScope: WriterScope, channel: FileChannel, session: WriterSuspendSession) {
    while (true) {
        val buffer = session.request(1)
        if (buffer == null) {
            // No room left: push out what was written and wait for space.
            writerScope.channel.flush()
            session.tryAwait(1)
            continue
        }

        // A result of -1 ends the copy. Any other count is committed to the session as written
        // bytes.
        val remaining = channel.read(buffer)
        if (remaining == -1)
            break
        else
            session.written(remaining)
    }
}
