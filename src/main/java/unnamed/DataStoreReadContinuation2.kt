// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds a suspended call's state so that invokeSuspend can re-enter store.e with this object.
 */
class DataStoreReadContinuation2(
    @JvmField val store: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Kept across suspension so the resumed call continues with the same store and stream.
     */
    @JvmField var savedStore: SingleProcessDataStore<*>? = null
    @JvmField var input: FileInputStream? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the state machine as resumed before re-entering it.
        label = label or Int.MIN_VALUE
        // Returns either the final value or the suspension marker.
        return store.e(this)
    }
}
