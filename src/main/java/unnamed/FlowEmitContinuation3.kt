@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChannelIndexEmitter.emit]; on resumption it stores the result and
 * re-enters `emit` with itself.
 */
internal class FlowEmitContinuation3(
    private val collector: ChannelIndexEmitter,
    delegate: Continuation<Any?>?
) : ContinuationImpl(delegate) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result, which may be a failure, is kept for emit to read when it runs again.
        this.result = result.value
        // The high bit marks this as a resumption. The lower bits keep the step index.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return collector.emit(null, this as Continuation<kotlin.Unit>)
    }
}
