/*
 * Writes OutputStreamContent to a ByteWriteChannel through an OutputStream view of the channel.
 */
package unnamed

import io.ktor.http.content.OutputStreamContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toOutputStream

internal suspend fun writeContent(channel: ByteWriteChannel, content: OutputStreamContent) {
                // use closes the stream even if body throws.
                channel.toOutputStream().use {
                    content.body(it)
                }
            }
