/*
 * Continuation object for the suspend function e: it keeps a BooleanRef, the last resumed value
 * and a state label between suspensions, and each resumption re-enters e with this object as its
 * only non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.e

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class MultipartParseContinuation2(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var booleanRef: Ref.BooleanRef? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // mark the label so the suspend function resumes from this continuation
        this.label = this.label or Int.MIN_VALUE

        return e(
            null,
            null,
            this,
        )
    }
}
