/*
 * A coroutine continuation for Compose's suspending mouseSelection function, reached through its
 * synthetic accessor, which the file-level suppression allows the code to reference. The fields
 * keep the pointer scope, observer, last resume result and state label across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MouseSelectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    var observer: MouseSelectionObserver? = null
    var result: Any? = null
    var label: Int = 0

    // Stores the resume result, flags the continuation as resumed and re-enters mouseSelection.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this object as a resumed continuation, so mouseSelection reuses it
        // and its label rather than starting fresh; the other arguments are null because the state
        // is read from this object.
        label = label or Int.MIN_VALUE
        return SelectionGesturesKt.`access$mouseSelection`(null, null, null, null, this)
    }
}
