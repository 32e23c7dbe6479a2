/*
 * Collects this flow by handing it a ChannelCollector that wraps dest.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <T> Flow<T>.collectInto(dest: ProducerScope<T>) =
    collect(ChannelCollector(dest, 1))
