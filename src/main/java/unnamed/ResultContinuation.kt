/*
 * Continuation frame for onMotionStateChanged; on resumption it stores the result, flags label and
 * re-enters onMotionStateChanged on owner2 with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation(private val owner2: MotionStateCollector, uCont: Continuation<Any?>): ContinuationImpl(uCont) {

    var label = 0

    var owner: MotionStateCollector? = null
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner2.onMotionStateChanged(null,this)
    }

}
