/*
 * Reads an HTTP/1.1 chunked response body from the codec's source, one chunk header and one
 * payload at a time. bytesRemaining and hasMore carry the parser state between read calls. A
 * zero-size chunk ends the body, after which the trailers are read and passed to the cookie jar.
 * close gives the unread remainder 100 ms to drain before the connection stops taking new
 * exchanges.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.internal.discard
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

class ChunkedBodySource(val codec: Http1ExchangeCodec, val url: HttpUrl) : AbstractSource(codec) {
    /**
     * -1 means no chunk header has been read yet, and 0 means the current chunk is used up. The
     * CRLF is skipped only in the 0 case.
     */
    var bytesRemaining = -1L
    var hasMore = true

    override fun close() {
        if (closed) return
        // If the rest cannot be drained in time, the stream is left mid-body, so the connection
        // must not carry another exchange.
        if (hasMore && !discard(100, TimeUnit.MILLISECONDS)) {
            codec.connection.noNewExchanges() // Unread bytes remain on the stream.
            endOfInput()
        }
        closed = true
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMore) return -1

        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            if (bytesRemaining != -1L) {
                val c = codec.c
                c.readUtf8LineStrict() // Read the CRLF after the previous chunk.
            }
            try {
                val c = codec.c
                bytesRemaining = c.readHexadecimalUnsignedLong()
                val extensions = c.readUtf8LineStrict().trim()
                // For example, the header line "1a;name=x" gives 26 bytes and the extension
                // ";name=x". A trailing token that does not start with ';' is rejected.
                if (bytesRemaining < 0 || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                    throw ProtocolException("expected chunk size and optional extensions" + " but was \"$bytesRemaining$extensions\"")
                }
            } catch (e: NumberFormatException) {
                throw ProtocolException(e.message)
            }

            if (bytesRemaining == 0L) {
                hasMore = false
                codec.g = codec.f.readHeaders()
                codec.a!!.cookieJar.receiveHeaders(url, codec.g!!)
                endOfInput()
            }
            if (!hasMore) return -1L
        }

        // The read is capped at the current chunk so it never crosses into the next header. For
        // example, a byteCount of 8192 with 26 bytes remaining reads at most 26.
        val read = super.read(sink, minOf(byteCount, bytesRemaining))
        if (read == -1L) {
            codec.connection.noNewExchanges() // The server sent a premature EOF.
            val e = ProtocolException("unexpected end of stream")
            endOfInput()
            throw e
        }
        bytesRemaining -= read
        return read
    }
}
