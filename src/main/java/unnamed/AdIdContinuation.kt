/*
 * Holds the suspended state of provider.getAdId; each resumption stores the result, sets the sign
 * bit of label to mark a resumed call, and calls getAdId again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdIdContinuation(
    private val provider: PlatformAdIdManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedProvider: PlatformAdIdManager? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE;
        return provider.getAdId(this)
    }

}
