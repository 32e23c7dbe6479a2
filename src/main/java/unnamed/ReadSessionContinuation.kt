/*
 * Holds suspended state for the top-level function a: the chunk buffer in use, the last result and
 * the step label. Resuming calls a with null, 0 and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.a
import io.ktor.utils.io.core.internal.ChunkBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadSessionContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var buffer: ChunkBuffer? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return a(null, 0, this)
    }
}
