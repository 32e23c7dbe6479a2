/*
 * Holds the paused state of a call into TopicsManagerImplCommon, stores the outcome and flags its
 * label when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TopicsManagerContinuation(private val topicsManager: TopicsManagerImplCommon, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var savedManager: TopicsManagerImplCommon? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Passes the stored manager, a null second argument and this continuation to
        // TopicsManagerImplCommon.a.
        return TopicsManagerImplCommon.a(topicsManager, null, this)
    }
}
