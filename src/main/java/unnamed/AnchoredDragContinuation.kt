/*
 * Resumes a paused AnchoredDraggableState.anchoredDrag call: invokeSuspend records the value it
 * was resumed with, flags the label, and re-enters anchoredDrag on the stored state with itself as
 * the continuation. The suppressions let the file reach internal Material3 drag types and make the
 * unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation(
	val anchoredDraggableState: AnchoredDraggableState<Any?>,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var anchoredDragCont: AnchoredDraggableState<Any?>? = null
	var label = 0
	var result: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// The sign bit tells anchoredDrag that it is being resumed.
		label = label or Int.MIN_VALUE
		val anchoredDrag: suspend AnchoredDraggableState<Any?>.(
			MutatePriority,
			suspend AnchoredDragScope.(DraggableAnchors<Any?>) -> Unit
		) -> Unit = AnchoredDraggableState<Any?>::anchoredDrag
		// The member reference is cast to a plain four-argument function so this continuation can
		// be passed explicitly as the last argument.
		return (anchoredDrag as (AnchoredDraggableState<Any?>, Any?, Any?, Continuation<Any?>) -> Any?)(
			anchoredDraggableState,
			null,
			null,
			this
		)
	}
}
