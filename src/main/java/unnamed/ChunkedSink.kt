/*
 * Writes an HTTP/1.1 chunked body through the codec's sink. Each write sends a hex length line,
 * the bytes and a CRLF, and close sends the terminating zero chunk and detaches the wrapped
 * timeout.
 */
package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class ChunkedSink(val codec: Http1ExchangeCodec) : Sink {
        var closed = false
        val timeout = ForwardingTimeout(codec.sink.timeout())

        @Synchronized
        override fun flush() {
            if (closed) return
            codec.sink.flush()
        }

        override fun timeout(): Timeout = timeout

        override fun write(source: Buffer, byteCount: Long) {
            check(!closed) { "closed" }
            // Zero-byte writes are skipped because a zero-length chunk would end the body.
            if (byteCount == 0L) return

            codec.sink.writeHexadecimalUnsignedLong(byteCount)
            codec.sink.writeUtf8("\r\n")
            codec.sink.write(source, byteCount)
            codec.sink.writeUtf8("\r\n")
        }

        @Synchronized
        override fun close() {
            if (closed) return
            closed = true
            codec.sink.writeUtf8("0\r\n\r\n")
            codec.detachTimeout(timeout)
            codec.state = 3
        }
    }
