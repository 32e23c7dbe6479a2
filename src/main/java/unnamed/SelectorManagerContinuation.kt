/*
 * Acts as the continuation record for a suspending call on an ActorSelectorManager, with spilled
 * manager and queue slots, the last result and a label. On resumption it stores the result's raw
 * value and calls a on the manager again, passing null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.selector.ActorSelectorManager
import io.ktor.network.selector.LockFreeMPSCQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectorManagerContinuation(
    val selectorManager: ActorSelectorManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledManager: ActorSelectorManager? = null
    var spilledQueue: LockFreeMPSCQueue<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the resumption so the suspended call continues from its saved label
        label = label or Int.MIN_VALUE
        return selectorManager.a(null, this)
    }
}
