/*
 * Resumes a suspended onPostFling call on the bottom sheet scroll connection. On resumption it
 * records the result, sets the top bit of labelBits and calls onPostFling_RZ2iAVY again with
 * itself, passing 0 and 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.`ModalBottomSheetKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1` as ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation2(
    val owner: ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedOffset: Long = 0
    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The or keeps the lower bits of labelBits and sets only its highest bit.
        labelBits = labelBits or 0x80000000.toInt()
        return owner.onPostFling_RZ2iAVY(0, 0, this)
    }
}
