/*
 * Keeps the suspension state of SingleProcessDataStore.f between resumptions in pendingFile,
 * pendingValue and resumeLabel. On resume it stores the result, sets the sign bit of resumeLabel
 * and re-enters f with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the suspending `SingleProcessDataStore.f` call.
 */
internal class DataStoreContinuation(
    private val store: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var pendingFile: Any? = null
    var pendingValue: Any? = null
    var resumeLabel: Int = 0
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return store.f(this)
    }
}
