/*
 * Each invoke suspends until collector.emit(null) returns.
 */
package unnamed

class FlowEmitContinuation(private val collector: ChannelCollector) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(null)
    }
}
