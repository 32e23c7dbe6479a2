/*
 * Drives DetectorsSource.refresh as a hand-written continuation: each resume stores the result,
 * flags the label and restarts refresh with this object as the continuation. Context and
 * resumeWith pass through to the wrapped completion.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RefreshContinuation(
    val source: DetectorsSource,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    var detectorsSource: DetectorsSource? = null
    var result: Any? = null
    var label = 0

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        completion!!.resumeWith(result)
    }

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering refresh
        label = label or Int.MIN_VALUE
        // Returns COROUTINE_SUSPENDED if refresh suspends, and otherwise its result directly.
        return source::refresh.startCoroutineUninterceptedOrReturn(this)
    }
}
