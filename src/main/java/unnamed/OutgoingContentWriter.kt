/*
 * Streams the wrapped content into a writer channel, and the cast throws for
 * non-WriteChannelContent content.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

internal class OutgoingContentWriter(private val content: OutgoingContent) {
    suspend fun WriterScope.write() {
        (content as OutgoingContent.WriteChannelContent).writeTo(channel)
    }
}
