/*
 * Acts as the continuation frame for the suspending skipBoundary call. When resumed, it records
 * the result, flags the state as resumed, and re-enters skipBoundary with itself so execution
 * continues at the point where it suspended.
 */
package unnamed

import io.ktor.http.cio.skipBoundary
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SkipBoundaryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var result: Result<Any?>? = null
    var resultState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the state as resumed before re-entering the state machine
        resultState = resultState or Int.MIN_VALUE
        return skipBoundary(null, null, this)
    }
}
