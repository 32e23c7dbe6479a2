/*
 * Resumes a suspended joinToImpl call: invokeSuspend stores the resumed value, sets the sign bit
 * of stateBits, and calls joinToImpl again with this continuation. The file-level suppression
 * allows reaching the internal Result.value and joinToImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.internal.joinToImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelJoinContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var flushRequested: Boolean = false
    @JvmField var stateBits: Int = 0
    @JvmField var result: Any? = null
    var channel: ByteChannelSequentialBase? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Int.MIN_VALUE
        return joinToImpl(null, null, false, this)
    }
}
