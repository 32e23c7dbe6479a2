/*
 * Collects the flow into the sending collector, forwarding each emitted value to it and suspending
 * until the flow completes or fails.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

@OptIn(InternalCoroutinesApi::class)
class FlowForwardingLambda(
    private val flow: Flow<Any?>,
    private val collector: SendingCollector<Any?>
) {
    suspend fun invokeSuspend() {
        flow.collect(collector)
    }
}
