/*
 * Collects the upstream flow with a collector that hands each value and the downstream to
 * transform, and stops collecting once transform returns false.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

class TransformWhileLambda(val flow: Flow<Any?>, val transform: Function3<FlowCollector<Any?>, Any?, Continuation<Boolean>, Any?>) : (suspend (FlowCollector<Any?>) -> Unit) {
    override suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        val collector = `FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`(transform, downstream)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            e.checkOwnership(collector)
        }
    }
}
