/*
 * Resume state for withFrameNanos. Each resume stores the result, flags the label and calls
 * withFrameNanos again with this continuation. The null frame callback is passed only on that
 * resume path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.PausableMonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WithFrameNanosContinuation(
    private val frameClock: PausableMonotonicFrameClock,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var clock: PausableMonotonicFrameClock? = null
    var onFrame: Function1<Long, Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks the call as a resume rather than a new frame request.
        this.label = this.label or Int.MIN_VALUE
        return frameClock.withFrameNanos(null, this)
    }
}
