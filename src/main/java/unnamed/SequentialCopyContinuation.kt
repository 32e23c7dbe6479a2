/*
 * Holds a suspended coroutine's saved locals, its resumed result and a label. On resume it stores
 * the result, sets label's sign bit, and passes itself to a with null and zero arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.internal.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SequentialCopyContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var src: Any? = null
    var buffer: ChunkBuffer? = null
    var limit = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE

        return a(null, null, 0L, this)
    }
}
