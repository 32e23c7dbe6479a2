/*
 * Exposes the multipart reader's current part as an okio Source that can be read only while the
 * reader still lists it as currentPart. Each read narrows the shared underlying source's timeout
 * and deadline to the stricter of its own settings and this source's. It then reads at most the
 * part's remaining bytes and restores the shared settings afterwards.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MultipartReader
import okio.Buffer
import okio.Source
import okio.Timeout

class MultipartPartSource(val multipartReader: MultipartReader) : Source {
    val sourceTimeout = Timeout()

    /**
     * currentPart is cleared only when it still points to this source, so closing a stale part
     * cannot detach a newer one.
     */
    override fun close() {
        if (multipartReader.currentPart == this) multipartReader.currentPart = null
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(multipartReader.currentPart == this) { "closed" }

        val reader = multipartReader
        val bufferedSource = reader.source
        val policy = bufferedSource.timeout()
        val previousTimeout = policy.timeoutNanos()
        // Okio's minTimeout returns the shorter of the two timeouts, treating zero as no timeout.
        val effectiveTimeout = Timeout.minTimeout(sourceTimeout.timeoutNanos(), previousTimeout)

        policy.timeout(effectiveTimeout, TimeUnit.NANOSECONDS)
        val hasDeadline = policy.hasDeadline()
        if (hasDeadline) {
            val originalDeadline = policy.deadlineNanoTime()
            if (sourceTimeout.hasDeadline()) {
                val timeoutDeadline = sourceTimeout.deadlineNanoTime()
                val currentPolicyDeadline = policy.deadlineNanoTime()
                policy.deadlineNanoTime(minOf(currentPolicyDeadline, timeoutDeadline))
            }
            return try {
                val source = reader.currentPartBytesRemaining(byteCount)
                when (source) {
                    // When no bytes remain in the part, the read reports end of stream (-1)
                    // without touching the underlying source.
                    0L -> -1L
                    else -> reader.source.read(sink, source)
                }
            } finally {
                // The restore runs in finally so that a failed read never leaves the shared source
                // with this part's timeout.
                policy.timeout(previousTimeout, TimeUnit.NANOSECONDS)
                if (sourceTimeout.hasDeadline()) {
                    policy.deadlineNanoTime(originalDeadline)
                }
            }
        }
        if (sourceTimeout.hasDeadline()) {
            policy.deadlineNanoTime(sourceTimeout.deadlineNanoTime())
        }
        return try {
            val source = reader.currentPartBytesRemaining(byteCount)
            when (source) {
                0L -> -1L
                else -> reader.source.read(sink, source)
            }
        } finally {
            policy.timeout(previousTimeout, TimeUnit.NANOSECONDS)
            if (sourceTimeout.hasDeadline()) {
                policy.clearDeadline()
            }
        }
    }

    override fun timeout(): Timeout {
        return sourceTimeout
    }
}
