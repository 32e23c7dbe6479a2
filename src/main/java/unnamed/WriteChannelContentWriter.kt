/*
 * Adapts write-channel content into a writer block: the content writes itself into the channel
 * that the writer scope supplies.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class WriteChannelContentWriter(
    val content: OutgoingContent.WriteChannelContent,
) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        content.writeTo(scope.channel)
    }
}
