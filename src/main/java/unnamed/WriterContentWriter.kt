/*
 * Writes the content's body as text in contentCharset to the channel, and use closes the writer
 * even if body throws.
 */
package unnamed

import io.ktor.http.content.WriterContent
import io.ktor.util.cio.writer
import io.ktor.utils.io.ByteWriteChannel
import java.nio.charset.Charset

private suspend fun writeWriterContent(
    channel: ByteWriteChannel,
    contentCharset: Charset,
    content: WriterContent
) {
    channel.writer(contentCharset).use {
        content.body(it)
    }
}
