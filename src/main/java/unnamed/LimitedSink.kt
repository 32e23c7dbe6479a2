/*
 * Okio sink that keeps at most remaining bytes in buffer and drops the rest while still counting
 * them.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class LimitedSink(var remaining: Long) : Sink {

    val buffer = Buffer()
    var totalWritten = 0L

    /**
     * Example: with remaining 10, writing 25 bytes keeps 10, skips 15, leaves remaining at 0 and
     * totalWritten at 25.
     */
    override fun write(source: Buffer, byteCount: Long) {
        val allowed = minOf(remaining, byteCount)
        if (allowed > 0L) {
            source.read(buffer, allowed)
        }

        val skipAmount = byteCount - allowed
        if (skipAmount > 0L) {
            source.skip(skipAmount)
        }

        remaining -= allowed
        totalWritten += byteCount
    }

    override fun flush() {}
    override fun timeout(): Timeout = Timeout.NONE
    override fun close() {}
}
