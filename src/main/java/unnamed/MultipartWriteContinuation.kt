/*
 * Holds what a suspending multipart write needs to resume: a label, the last result and the target
 * channel. On resume it stores the result, sets the label's top bit and calls b with nulls, zero
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.b
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MultipartWriteContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var channel: ByteWriteChannel? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return b(null, null, null, null, 0L, this)
    }
}
