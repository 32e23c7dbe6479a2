/*
 * Keeps the suspended state of StreamFlow.collect. The fields hold locals across a suspension, and
 * invokeSuspend stores the resumed value, sets the top bit of label to mark a resume and re-enters
 * collect with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Iterator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectContinuation(private val flow: StreamFlow, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var savedFlow: StreamFlow? = null
    var collector: FlowCollector<*>? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        label = label or Int.MIN_VALUE

        return flow.collect(null, this)
    }

}
