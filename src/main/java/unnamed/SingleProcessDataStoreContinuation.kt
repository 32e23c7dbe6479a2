/*
 * Continuation for a suspending SingleProcessDataStore.d call: it keeps the store, a flags word,
 * the last resumed value and a store slot, and on resume records the value and re-enters d with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SingleProcessDataStoreContinuation(
    private val store: SingleProcessDataStore<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var lastStore: SingleProcessDataStore<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit and leaves the lower bits unchanged.
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return store.d(this)
    }
}
