/*
 * Runs readFrom on content that is expected to be ReadChannelContent.
 */
package unnamed

import io.ktor.http.content.OutgoingContent

internal class ReadChannelContentLambda(private val it: OutgoingContent) {
    operator fun invoke(): Any? {
        // Any other subtype of OutgoingContent makes this cast throw ClassCastException.
        return (it as OutgoingContent.ReadChannelContent).readFrom()
    }
}
