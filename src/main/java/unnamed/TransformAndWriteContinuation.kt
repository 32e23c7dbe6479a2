/*
 * Holds the suspended state of SingleProcessDataStore.transformAndWrite in the L$ slots, result
 * and label. invokeSuspend feeds the resumed value back into that method with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for SingleProcessDataStore.transformAndWrite.
 */
internal class TransformAndWriteContinuation(private val store: SingleProcessDataStore<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	internal var `L$0`: SingleProcessDataStore<*>? = null

	internal var `L$1`: Any? = null

	internal var `L$2`: Any? = null

	internal var result: Any? = null

	internal var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// Sets the sign bit and keeps label's lower bits.
		this.label = label or Int.MIN_VALUE
		return store.transformAndWrite(null, null, this)
	}
}
