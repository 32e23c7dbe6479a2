/*
 * Each invoke suspends until collector.emitAll(null) returns.
 */
package unnamed

class SuspendCallContinuation(private val collector: EmitAllCollector) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emitAll(null)
    }
}
