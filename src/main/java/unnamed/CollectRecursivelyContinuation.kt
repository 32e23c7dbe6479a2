/*
 * Lets okio's internal collectRecursively suspend and resume: each resumption stores the incoming
 * value in result and re-enters that function with this object. The suppression lets the file
 * reference ContinuationImpl and collectRecursively despite their visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

// Holds the locals of a suspended okio collectRecursively call between resumptions
class CollectRecursivelyContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var scope: SequenceScope<*>? = null
    var fileSystem: FileSystem? = null
    var stack: ArrayDeque<*>? = null
    var path: Path? = null
    var iterator: Iterator<*>? = null
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return collectRecursively(null, null, null, null, false, false, this)
    }
}
