@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.intellect.IntellectFace
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for IntellectFace.events; keeps the receiver so invokeSuspend can call the function
 * again.
 */
@Suppress("unused", "FunctionName")
class EventsContinuation2(
    @JvmField val face: IntellectFace,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Integer local kept across suspension points
    @JvmField
    var savedInt: Int = 0

    /**
     * Outcome delivered by the last resume, read by the state machine on re-entry.
     */
    var result: Result<Any?> = Result.success(null)

    // State-machine label; the sign bit marks a resumed call
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Must be stored before re-entry, since the resumed call reads it from here.
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its last argument
        return (IntellectFace::events as (IntellectFace, Any?, Int, Continuation<Any?>) -> Any?)(face, null, 0, this)
    }
}
