package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that drops all data written to it. */
internal class DiscardingSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes, so the caller's buffer is drained as if written.
        source.skip(byteCount)
    }

    override fun flush() {}
    override fun timeout(): Timeout = Timeout.NONE
    override fun close() {}
}
