package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Records a failure thrown by the downstream collector before rethrowing it.
class FlowFailureTracker(
    val downstream: FlowCollector<Any?>,
    val failure: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {

    /**
     * Stored before rethrowing, so holders of the same ref can see the downstream throwable.
     */
    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            failure.element = e
            throw e
        }
    }
}
