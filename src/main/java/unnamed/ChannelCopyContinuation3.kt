// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for ByteChannelSequentialBase.B, which is re-entered on resume.
class ChannelCopyContinuation3(
    private val channel: ByteChannelSequentialBase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var savedChannel: ByteChannelSequentialBase? = null
    private var progress: Float = 0f
    private var result: Any? = null
    private var label: Int = 0

    /**
     * The sign bit in label marks this call as a resume that reuses this continuation and its
     * saved fields.
     */
    override fun invokeSuspend(r: Result<Any?>): Any? {
        result = r.value
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.B(channel, 0f, this)
    }
}
