/*
 * Forwards one channel receive result to a flow collector: it emits only non-failure values and
 * returns false once the channel is closed, rethrowing the close cause first if there is one.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

internal class CollectingFlowStep(
    private val collector: FlowCollector<Any?>,
) {
    suspend operator fun invoke(result: ChannelResult<Any?>): Boolean {
        if (!result.isFailure) {
            collector.emit(result.getOrNull())
        }
        if (result.isClosed) {
            result.exceptionOrNull()?.let { throw it }
            return false
        }
        return true
    }
}
