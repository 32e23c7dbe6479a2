/*
 * Continuation for archive.intervals: when resumed, it stores the result, flags label and calls
 * intervals again with itself, so the interval and label fields carry state across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.axxonnext.`AxxonNextClient$archive$1`
import com.pelrafen.an3.model.archive.TimeInterval
import kotlin.coroutines.Continuation

class IntervalsContinuation(
    val archive: `AxxonNextClient$archive$1`,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    
    var interval: TimeInterval? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit follows the suspend state-machine convention that flags this as a
        // resumed call rather than a fresh one.
        this.label = this.label or Integer.MIN_VALUE
        return archive.intervals(null, null, 0, null, null, this)
    }
}
