/*
 * Holds the saved state of a suspended horizontal pointer-slop wait so it can be resumed.
 * invokeSuspend records the resume result and re-enters awaitHorizontalPointerSlopOrCancellation
 * with placeholder arguments and this object, and that function reads its progress back from these
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalDragContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var onPointerSlopReached: Function2<*, *, *>? = null
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var pointerId: Ref.LongRef? = null
    @JvmField var slopTracker: PointerSlopTracker? = null
    @JvmField var change: PointerInputChange? = null
    @JvmField var slop: Float = 0f
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells the re-entered function that this object is being resumed, so
        // it continues from the stored fields instead of starting over.
        label = label or Int.MIN_VALUE
        return DragGestureDetectorKt.awaitHorizontalPointerSlopOrCancellation_gDDlDlE(null, 0L, 0, null, this)
    }
}
