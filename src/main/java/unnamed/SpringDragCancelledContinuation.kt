/*
 * Holds the state of SpringDragCancelledAnimation's suspend dragCancelled while it is paused: the
 * animation in L$0 and the resumed value in result. invokeSuspend stores that value, marks label
 * and calls dragCancelled again with itself, passing null and Offset.Zero as the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import org.burnoutcrew.reorderable.SpringDragCancelledAnimation

internal class SpringDragCancelledContinuation(
    private val this_: SpringDragCancelledAnimation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: SpringDragCancelledAnimation? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // Only the top bit is set, and the lower bits of label stay as they were.
        label = label or 0x80000000.toInt()
        // Re-enters the suspend function with this continuation so it resumes its saved state
        @Suppress("UNCHECKED_CAST")
        return (SpringDragCancelledAnimation::dragCancelled as (SpringDragCancelledAnimation, Nothing?, Offset, Continuation<Any?>) -> Any?)(
            this_, null, Offset.Zero, this
        )
    }
}
