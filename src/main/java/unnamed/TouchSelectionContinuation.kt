/*
 * Suspension state for the touch selection first-press handler: the fields keep the pointer scope,
 * drag observer, down event, last result and label across suspension points, and invokeSuspend
 * stores the result, flags the label and calls the first-press function again with null arguments
 * and this continuation, which then reads its state back from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.`_access$touchSelectionFirstPress`
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes the touch selection first-press handler. */
class TouchSelectionContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    var observer: TextDragObserver? = null
    var downEvent: PointerInputChange? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return `_access$touchSelectionFirstPress`(null, null, null, this)
    }
}
