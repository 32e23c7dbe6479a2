// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteReadChannelKt
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Re-enters copyAndClose with the state saved in this continuation.
class CopyChannelContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var writeChannel: ByteWriteChannel? = null
    private var result: Any? = null
    private var label: Int = 0

    /**
     * The sign bit in label tells copyAndClose it is resuming with this continuation, not being
     * called afresh.
     */
    override fun invokeSuspend(r: Result<Any?>): Any? {
        result = r.value
        label = label or Int.MIN_VALUE
        return ByteReadChannelKt.copyAndClose(null, null, 0L, this)
    }
}
