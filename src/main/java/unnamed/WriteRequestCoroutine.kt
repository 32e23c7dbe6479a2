/*
 * Writes an HTTP request to a byte channel: first the headers, shaped by the chunked and closing
 * flags, then the body within callContext.
 */
package unnamed

import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteWriteChannel

import kotlin.coroutines.CoroutineContext

public class WriteRequestCoroutine(
    private val requestData: HttpRequestData,
    private val channel: ByteWriteChannel,
    private val callContext: CoroutineContext,
    private val chunked: Boolean,
    private val closing: Boolean,
) {
    @Suppress("FunctionName")
    public suspend fun run() {
        writeHeaders(requestData, channel, chunked, closing)
        // This call starts only after writeHeaders returns, so the body always follows the
        // complete header block on the channel.
        writeBody(requestData, channel, callContext)
    }
}
