/*
 * Collects flow into a channel produced on the scope and, alongside a ticker firing every period,
 * repeatedly selects whichever of the two is ready first. Both select handlers share lastValue,
 * which is the only state carried between rounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.selects.select
import kotlin.jvm.internal.Ref

class SampleFlowCollector(private val period: Long, private val flow: Flow<Any>) : suspend (CoroutineScope, FlowCollector<Any>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, collector: FlowCollector<Any>) {
        val channel = scope.produce(capacity = (-1), block = FlowChannelCollection(flow))
        val ticker = scope.fixedPeriodTicker(period)
        val lastValue = Ref.ObjectRef<Any?>()
        // The loop ends only when a handler stores DONE in lastValue; until then each round waits
        // for one channel result or one tick.
        while (lastValue.element != DONE) {
            select<Unit> {
                channel.onReceiveCatching(ChannelCollectLambda(lastValue, ticker))
                ticker.onReceive(SelectTickLambda(lastValue = lastValue, collector = collector))
            }
        }
    }
}
