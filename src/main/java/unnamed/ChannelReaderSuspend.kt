/*
 * Hands the channel of a Ktor reader scope to the owner's writeFrom.
 */
package unnamed

import io.ktor.utils.io.ReaderScope

internal class ChannelReaderSuspend(private val owner: ChannelWriter2) {

    suspend fun ReaderScope.read() {
        owner.writeFrom(channel)
    }
}
