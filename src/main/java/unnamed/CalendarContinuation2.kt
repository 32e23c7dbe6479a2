/*
 * Resumes a suspended api.calendar call: invokeSuspend stores the resumed value, sets the top bit
 * of label, and calls calendar again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.intellect.IntellectArchiveApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [IntellectArchiveApi.calendar] after it suspends. */
class CalendarContinuation2(
    private val api: IntellectArchiveApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits survive: a label of 2
        // becomes 0x80000002.
        this.label = this.label or Integer.MIN_VALUE
        return api.calendar(null, null, this)
    }
}
