/*
 * Holds the resume state of the suspend observeChanges on a TextFieldSelectionState. On resumption
 * it stores the result, flags label, and calls observeChanges again with itself, so the function
 * continues where it suspended. The file-level suppression allows access to that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextSelectionObserveContinuation(
    val selectionState: TextFieldSelectionState,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var `L$0`: TextFieldSelectionState? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // Setting the sign bit follows the coroutine convention by which the re-entered function
        // recognizes a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine.
        return (TextFieldSelectionState::observeChanges as (TextFieldSelectionState, Continuation<Any?>) -> Any?)(
            selectionState,
            this
        )
    }
}
