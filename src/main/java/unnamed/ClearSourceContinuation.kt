/*
 * Resumes CoroutineLiveData.clearSource, an internal member reached through the file-wide
 * suppressions. It keeps the resumed result and a label, then calls clearSource again with itself,
 * so that function can carry on from the state stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.CoroutineLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ClearSourceContinuation(
    val liveData: CoroutineLiveData<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var source: CoroutineLiveData<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label tells clearSource that it is being resumed with this
        // object, rather than called fresh.
        label = label or Integer.MIN_VALUE
        // Resumes clearSource with this continuation holding its state
        @Suppress("UNCHECKED_CAST")
        return (liveData::clearSource as (Continuation<Unit>) -> Any?)(this)
    }
}
