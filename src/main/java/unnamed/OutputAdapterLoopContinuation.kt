/*
 * Keeps the suspended state of the loop function of an OutputAdapter loop object and re-enters
 * that loop when resumed. invokeSuspend stores the raw result, marks label with the sign bit and
 * passes itself back to loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.jvm.javaio.`OutputAdapter$loop$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending `loop` of [`OutputAdapter$loop$1`].
 */
class OutputAdapterLoopContinuation(
    @JvmField val owner: `OutputAdapter$loop$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedLoop: `OutputAdapter$loop$1`? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value takes the raw content, so a failure is kept in its wrapped form rather than
        // thrown here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Resumes the loop with this continuation
        return (owner::loop as (Continuation<Any?>) -> Any?)(this)
    }
}
